/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandInAd;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean loaded;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load(Context context) {
        // Whether an ad fills depends only on whether the placement id is known locally, where the
        // real SDK asks its ad server over the network.
        if (!StandInAd.known(placementId)) {
            StandInAd.post(() -> listener.onInterstitialAdLoadFail(
                    new AdError(String.valueOf(StandInAd.NO_FILL), StandInAd.NO_FILL_MSG)));
            return;
        }
        StandInAd.post(() -> {
            loaded = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        ATAdInfo info = new ATAdInfo();
        StandInAd.showOver(activity, () -> listener.onInterstitialAdClicked(info),
                () -> listener.onInterstitialAdClose(info));
        StandInAd.post(() -> listener.onInterstitialAdShow(info));
    }
}
