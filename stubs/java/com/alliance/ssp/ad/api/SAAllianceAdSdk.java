/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

import java.util.Collections;

import standin.StandInAd;

public final class SAAllianceAdSdk {
    private static final Manager MANAGER = new Manager();

    private SAAllianceAdSdk() {
    }

    public static Manager getSAAllianceAdManager() {
        return MANAGER;
    }

    public static final class Manager {
        public SAAllianceAd createSAAllianceAd(Activity activity) {
            com.alliance.ssp.ad.manager.AdManager.getInstance().setContext(activity);
            return new Ad(activity);
        }
    }

    /** One SDK ad object: loads answer on the main thread; the shows put the stand-in view up. */
    static final class Ad implements SAAllianceAd {
        final Activity activity;
        SASplashAdInteractionListener splashListener;
        SAInterstitialAdInteractionListener interstitialListener;
        SARewardVideoAdInteractionListener rewardListener;

        Ad(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void loadSASplashAd(SAAllianceAdParams params, Object extra, int timeout, SASplashAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onSplashAdLoad(new SASplashAd() {
                public String getECPM() {
                    return "0";
                }

                public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
                    splashListener = listener;
                }
            }));
        }

        @Override
        public void showSplash(ViewGroup container) {
            container.addView(StandInAd.view(container.getContext(),
                    () -> splashListener.onAdClick(), () -> splashListener.onAdSkip()));
            StandInAd.post(() -> splashListener.onAdShow());
        }

        @Override
        public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onInterstitialAdLoad(new SAInterstitialAd() {
                public String getECPM() {
                    return "0";
                }

                public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
                    interstitialListener = listener;
                }

                public void setInterstitialAdVideoListener(com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener listener) {
                }

                public void destroy() {
                }
            }));
        }

        @Override
        public void showInterstitial(Activity activity) {
            StandInAd.showOver(activity, () -> interstitialListener.onAdClick(),
                    () -> interstitialListener.onAdDismiss());
            StandInAd.post(() -> interstitialListener.onAdShow());
        }

        @Override
        public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onRewardVideoAdLoad(new SARewardVideoAd() {
                public String getECPM() {
                    return "0";
                }

                public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
                    rewardListener = listener;
                }

                public void destroy() {
                }
            }));
        }

        @Override
        public void showRewardAd(Activity activity) {
            StandInAd.showOver(activity, () -> rewardListener.onAdClick(), () -> {
                rewardListener.onVideoComplete();
                rewardListener.onRewardVerify();
                rewardListener.onAdClose();
            });
            StandInAd.post(() -> rewardListener.onAdShow());
        }

        @Override
        public void loadSAExpressFeedAd(SAAllianceAdParams params, Object extra, SAExpressFeedAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            StandInAd.post(() -> l.onExpressFeedAdLoad(Collections.singletonList(new FeedAd(activity))));
        }
    }

    /** A feed ad: render() hands its view to the interaction listener. */
    static final class FeedAd implements SAExpressFeedAd {
        final Activity activity;
        SAExpressFeedAdInteractionListener listener;

        FeedAd(Activity activity) {
            this.activity = activity;
        }

        public String getECPM() {
            return "0";
        }

        public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
            this.listener = listener;
        }

        public void render() {
            StandInAd.post(() -> {
                View view = StandInAd.view(activity, () -> listener.onAdClick(), () -> listener.onAdClose());
                listener.onRenderSuccess(view);
                listener.onAdShow();
            });
        }
    }
}
