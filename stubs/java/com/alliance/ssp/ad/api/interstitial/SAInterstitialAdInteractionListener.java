/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.interstitial;

public interface SAInterstitialAdInteractionListener {
    void onAdClick();

    void onAdDismiss();

    void onAdError(int code, String message);

    void onAdShow();

    void onSkippedVideo();
}
