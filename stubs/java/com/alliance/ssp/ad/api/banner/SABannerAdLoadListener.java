/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.banner;

import com.alliance.ssp.ad.api.SALoadListener;

public interface SABannerAdLoadListener extends SALoadListener {
    void onBannerAdLoad(SABannerAd ad, Object extra);
}
