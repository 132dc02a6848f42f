/* Stand-in for the Alliance SSP ad SDK's drawable resources (com.alliance.ssp.ad.R$drawable, read under that top-level name):
   each id points at the app's own drawable of the same name. */
package com.alliance.ssp.ad;

public final class R$drawable {
    public static final int ic_launcher = com.yystv.www.R.drawable.ic_launcher;
}
