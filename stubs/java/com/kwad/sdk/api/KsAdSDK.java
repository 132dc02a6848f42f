/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the app calls. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;

import standin.StandInAd;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new LoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * Fill is decided only by whether the position id is known locally, where the real SDK asks
     * its ad server for each scene.
     */
    private static boolean known(KsScene scene) {
        return scene != null && StandInAd.known(String.valueOf(scene.getPosId()));
    }

    /** Loads answer on the main thread: a known scene gets one plain ad, others an error. */
    static final class LoadManager implements KsLoadManager {
        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
            if (!known(scene)) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onFeedAdLoad(Collections.singletonList(new KsFeedAd() {
            })));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
            if (!known(scene)) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> {
                l.onRequestResult(1);
                l.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd() {
                    KsInterstitialAd.AdInteractionListener listener;

                    public void setAdInteractionListener(AdInteractionListener listener) {
                        this.listener = listener;
                    }

                    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
                        StandInAd.showOver(activity, () -> listener.onAdClicked(), () -> {
                            listener.onAdClosed();
                            listener.onPageDismiss();
                        });
                        StandInAd.post(() -> listener.onAdShow());
                    }
                }));
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
            if (!known(scene)) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd() {
                KsRewardVideoAd.RewardAdInteractionListener listener;
                boolean enabled = true;

                public boolean isAdEnable() {
                    return enabled;
                }

                public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
                    enabled = false;
                    // Closing at any moment fires play end, reward and dismiss in a row, whereas
                    // the real SDK verifies the reward only once enough of the video has played.
                    StandInAd.showOver(activity, () -> listener.onAdClicked(), () -> {
                        listener.onVideoPlayEnd();
                        listener.onRewardVerify();
                        listener.onPageDismiss();
                    });
                    StandInAd.post(() -> listener.onVideoPlayStart());
                }

                public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                    this.listener = listener;
                }
            })));
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
            if (!known(scene)) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> {
                l.onRequestResult(1);
                l.onSplashScreenAdLoad((Context context, KsSplashScreenAd.SplashScreenAdInteractionListener listener) -> {
                    View view = StandInAd.view(context, listener::onAdClicked, listener::onSkippedAd);
                    StandInAd.post(listener::onAdShowStart);
                    return view;
                });
            });
        }
    }
}
