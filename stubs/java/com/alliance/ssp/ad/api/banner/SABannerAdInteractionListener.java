/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): the banner ad's interaction listener. */
package com.alliance.ssp.ad.api.banner;

public interface SABannerAdInteractionListener {
    void onAdError(int code, String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
