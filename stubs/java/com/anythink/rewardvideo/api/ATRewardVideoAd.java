/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandInAd;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!StandInAd.known(placementId)) {
            StandInAd.post(() -> listener.onRewardedVideoAdFailed(
                    new AdError(String.valueOf(StandInAd.NO_FILL), StandInAd.NO_FILL_MSG)));
            return;
        }
        StandInAd.post(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        // Closing at any moment fires play end, reward and close together, while the real SDK
        // grants the reward only after enough playback.
        StandInAd.showOver(activity, () -> listener.onRewardedVideoAdPlayClicked(info), () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        StandInAd.post(() -> listener.onRewardedVideoAdPlayStart(info));
    }
}
