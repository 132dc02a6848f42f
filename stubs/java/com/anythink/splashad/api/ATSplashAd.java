/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandInAd;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    /**
     * fetchTimeout is ignored, so no load ever times out, unlike the real SDK, which ends the load
     * after that time.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!StandInAd.known(placementId)) {
            StandInAd.post(() -> listener.onNoAdError(
                    new AdError(String.valueOf(StandInAd.NO_FILL), StandInAd.NO_FILL_MSG)));
            return;
        }
        StandInAd.post(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo();
        container.addView(StandInAd.view(activity, () -> listener.onAdClick(info),
                () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo())));
        StandInAd.post(() -> listener.onAdShow(info));
    }
}
