/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAdInteractionListener {
    void onAdClick();

    void onAdClose();

    void onAdShow();

    void onRewardVerify();

    void onVideoComplete();

    void onVideoError();
}
