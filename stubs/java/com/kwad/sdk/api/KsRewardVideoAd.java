/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the app calls. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsRewardVideoAd {
    boolean isAdEnable();

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extraCode);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long skipTimeMills);

        void onRewardVerify(Map<String, Object> map);

        void onRewardStepVerify(int currentStep, int total);

        void onExtraRewardVerify(int extraType);

        void onRewardVerify();
    }
}
