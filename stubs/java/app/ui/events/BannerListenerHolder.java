/* Stand-in for the Alliance SSP ad SDK's banner listener holder (decompiled into app.ui.events): the lock and the app's listener. */
package app.ui.events;

import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;

public class BannerListenerHolder {
    public static final Object LOCK = new Object();
    public SABannerAdInteractionListener listener;
}
