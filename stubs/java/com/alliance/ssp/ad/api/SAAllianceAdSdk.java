/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Intent;
import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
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

import android.graphics.Bitmap;

import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.alliance.ssp.ad.api.stream.SAStreamAd;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.manager.AdSession;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.ad.DispatchRunnable;
import app.ad.RewardVideoAd;
import app.ad.task.AccountStore;
import app.stream.StreamAdView;
import app.ui.events.BannerAdLoader;
import app.ui.events.BannerAdView;
import interstitial.InterstitialAdCore;
import interstitial.InterstitialBitmapAd;

import standin.StandInAd;

public final class SAAllianceAdSdk {
    private static final Manager MANAGER = new Manager();

    /** The stand-in's ad data: the feed ad's image URLs, display mode (4: three images) and app icon, the stream
     *  ad's video; the stream ad advertises an app (landing type 1) downloaded from download.example. */
    public static java.util.List<String> feedImages = Collections.emptyList();
    public static int feedDisplayMode = 0;
    /** The session of the last stream ad load (the stream ad registers itself on it). */
    public static AdSession streamSession;
    public static String feedIcon = "";
    public static String streamVideo = "https://download.example/ad/stream.mp4";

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
        InterstitialBitmapAd interstitial;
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
            // The tree's interstitial ad object, over an SDK core and a plain bitmap; the core's material is
            // ready at once: an app ad (adType 1) in the dialog layout ("2").
            InterstitialAdCore core = new InterstitialAdCore();
            interstitial = new InterstitialBitmapAd(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), core);
            core.handle = interstitial;
            core.adData = new SAAllianceAdData();
            core.material = core.adData.material;
            core.material.title = "Stand-in App";
            core.material.desc = "A plain stand-in ad";
            core.material.ldptype = 1;
            core.material.deeplink = "https://download.example/ad/app.apk";
            core.adType = 1;
            core.layoutType = "2";
            core.imageBitmap = interstitial.bitmap;
            core.downloadManager = core; // its downloads go through the core (RewardVideoAd.startDownload)
            core.isLoaded = true;
            StandInAd.post(() -> l.onInterstitialAdLoad(interstitial));
        }

        @Override
        public void showInterstitial(Activity activity) {
            // The tree's InterstitialHandler lays the ad out in its dialog and shows it.
            interstitial.ad.activity = activity;
            interstitial.ad.handler.sendEmptyMessage(0);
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

        /** The SDK's reward page (NMRewardVideoActivity) plays the ad; its core tells the interaction listener: a tap
         *  on the ad is a click (the stand-in has no landing page to open), closing after the count-down gives the
         *  reward, an early close the user confirms or a skip closes without it. */
        @Override
        public void showRewardAd(Activity activity) {
            RewardVideoAd<SALoadListener> core = new RewardVideoAd<SALoadListener>() {
                public boolean f0(View view) {
                    rewardListener.onAdClick();
                    return false;
                }

                public void notifyClosed() {
                    rewardListener.onVideoComplete();
                    rewardListener.onRewardVerify();
                    rewardListener.onAdClose();
                    onFinished();
                }

                public void onCloseClicked(SAAllianceAdData adData) {
                    super.onCloseClicked(adData);
                    rewardListener.onAdClose();
                }

                public void onSkipClicked(SAAllianceAdData adData) {
                    rewardListener.onAdClose();
                }

                public void onFinished() {
                    Activity page = activityRef == null ? null : activityRef.get();
                    if (page != null) page.finish();
                }
            };
            core.adData = new SAAllianceAdData();
            core.countdown = NMRewardVideoActivity.SECONDS;
            NMRewardVideoActivity.X = NMRewardVideoActivity.rewardAd = NMRewardVideoActivity.currentAd = core;
            activity.startActivity(new Intent(activity, NMRewardVideoActivity.class));
            StandInAd.post(() -> rewardListener.onAdShow());
        }

        @Override
        public void loadSAExpressFeedAd(SAAllianceAdParams params, Object extra, SAExpressFeedAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            // Handed over by the tree's app.ad.DispatchRunnable, from the SDK's core ad object.
            RewardVideoAd<SAExpressFeedAdLoadListener> loader = new RewardVideoAd<>(new WeakReference<>(activity), params, l, "", "");
            loader.expressFeedAd.add(new FeedAd(activity));
            StandInAd.post(new DispatchRunnable(loader, 0));
        }

        /** The tree's stream ad view: its engine request finds no fill here, so it is shown with the stand-in's data. */
        @Override
        public void loadSAStreamAd(SAAllianceAdParams params, SAStreamAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            boolean[] loaded = {false};
            StreamAdView view = new StreamAdView(new WeakReference<>(activity), params, new SAStreamAdLoadListener() {
                public void onStreamAdLoad(SAStreamAd ad) {
                    loaded[0] = true;
                    l.onStreamAdLoad(ad);
                }

                public void onError(int code, String message) {
                    if (!loaded[0]) l.onError(code, message);
                }
            }, streamSession = new AdSession());
            view.adData = new SAAllianceAdData();
            view.adData.material.tempid = "5";
            view.adData.material.duration = 5;
            view.adData.material.videourl = streamVideo;
            view.adData.material.ldptype = 1;
            view.adData.material.apkname = "Stand-in App";
            view.adData.material.deeplink = "https://download.example/ad/app.apk";
            StreamAdView.bindAndShow(view, params);
        }

        /** The tree's banner loader hands a banner to the listener. */
        @Override
        public void loadSABannerAd(SAAllianceAdParams params, ViewGroup container, SABannerAdLoadListener l) {
            if (!StandInAd.known(params.getPosId())) {
                StandInAd.post(() -> l.onError(StandInAd.NO_FILL, StandInAd.NO_FILL_MSG));
                return;
            }
            new BannerAdLoader(new WeakReference<>(activity), container, params, l).attachAd(new BannerAdView());
        }
    }

    /** A feed ad: render() hands its view to the interaction listener. */
    static final class FeedAd implements SAExpressFeedAd {
        final Activity activity;
        SAExpressFeedAdInteractionListener listener;
        AccountStore store;

        FeedAd(Activity activity) {
            this.activity = activity;
        }

        public String getECPM() {
            return "0";
        }

        public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
            this.listener = listener;
            if (store != null) store.adHolder.interactionListener = listener;
        }

        /** The tree's express feed ad internals (AccountStore and its handlers) lay it out and report to the listener. */
        public void render() {
            store = new AccountStore(activity, listener, feedImages, feedDisplayMode);
            store.adInfo.iconurl = feedIcon;
            store.render();
        }
    }
}
