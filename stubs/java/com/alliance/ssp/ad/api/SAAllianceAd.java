/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

public interface SAAllianceAd {
    void loadSAExpressFeedAd(SAAllianceAdParams params, Object extra, SAExpressFeedAdLoadListener listener);

    void loadSASplashAd(SAAllianceAdParams params, Object extra, int timeout, SASplashAdLoadListener listener);

    void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener);

    void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener);

    void showRewardAd(Activity activity);

    void showInterstitial(Activity activity);

    void showSplash(ViewGroup container);

    void loadSAStreamAd(SAAllianceAdParams params, com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener listener);

    void loadSABannerAd(SAAllianceAdParams params, ViewGroup container, com.alliance.ssp.ad.api.banner.SABannerAdLoadListener listener);
}
