/*
 * Loads Alliance SDK ads for four request kinds, each keyed by an alias that AdPositionMap turns
 * into a position id, and hands results to AdLoader callbacks through one listener class per kind.
 * showInterstitial requests express feed ads, showBanner a splash ad drawn into the given
 * container, showRewardVideo a reward video and showSplash an interstitial. For reward and
 * interstitial loads the created SAAllianceAd host is kept here, and the listeners store the
 * loaded ad back into rewardAd or interstitialAd. So canShow and destroyAd only reach the SDK's
 * show calls after the matching load has stored an ad.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

import ad.callback.AdLoader

import b3.AdListenerBuilder
import b3.AdLoadCallback
import b3.AdSettingsBuilder
import b3.RewardVideoCallback

import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAd

import ad.sdk.KsSdkHolder

class AllianceAdProvider : AdLoader() {

    /**
     * Set by RewardVideoAdLoadListener when a reward video arrives and cleared at the start of
     * each showRewardVideo, so it never holds an ad from an earlier request while a new one is
     * pending.
     */
    var rewardAd: SARewardVideoAd? = null
    /**
     * Set by InterstitialAdLoadListener on a successful load and cleared at the start of each
     * showSplash; destroyAd checks it before showing through interstitialHost.
     */
    var interstitialAd: SAInterstitialAd? = null

    /**
     * The SDK object that loaded the reward video and is later asked to show it; the reward
     * listener sets it back to null on a load error and on close.
     */
    var rewardHost: SAAllianceAd? = null
    /**
     * Assigned only in showSplash, so it keeps the most recently created interstitial host.
     */
    var interstitialHost: SAAllianceAd? = null

    /**
     * Readiness is judged by type alone: any SAExpressFeedAd, such as those from
     * showInterstitial's load, passes, and anything else, including null, fails.
     */
    override fun isReady(interstitial: Any?): Boolean {
        return interstitial is SAExpressFeedAd
    }

    override fun showInterstitial(
        activity: Activity,
        adProviderType: String,
        alias: String,
        index: Int,
        callback: AdSettingsBuilder
    ) {
        // The notification is posted before the request is built, so it fires whether or not the
        // load later succeeds; the other three load methods follow the same order.
        postBannerLoaded(callback, adProviderType, alias)
        val adParams = SAAllianceAdParams()
        // An alias missing from the map gives a null posId, and the request is still sent.
        adParams.posId = AdPositionMap.posIdMap[alias]
        adParams.isMute = true // 设置声音开关：静音
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Offers the full screen width in pixels as the accepted image width, e.g. 1080 on a
        // 1080×2340 display.
        adParams.setImageAcceptedWidth(displayMetrics.widthPixels)

        // A fresh SAAllianceAd is created per call and not kept here; results arrive only through
        // ExpressFeedLoadListener.
        SAAllianceAdSdk.getSAAllianceAdManager()
            .createSAAllianceAd(activity)
            .loadSAExpressFeedAd(
                adParams, null,
                ExpressFeedLoadListener(this, adProviderType, alias, callback)
            )
    }


    override fun showBanner(
        activity: Activity,
        adProviderType: String,
        alias: String,
        container: ViewGroup,
        callback: AdLoadCallback
    ) {
        postSplashLoaded(callback, adProviderType, alias)
        // Without the KsSdkHolder instance the request is dropped after reporting through
        // postPopupLoaded with a null code.
        if (KsSdkHolder.sdk == null) {
            postPopupLoaded(callback, null, adProviderType, alias, "广告SDK初始化失败")
            return
        }
        val adParams = SAAllianceAdParams()
        adParams.posId = AdPositionMap.posIdMap[alias]
        adParams.isMute = true // 设置声音开关：静音

        // The same object is handed to the listener, which draws the splash through it into
        // container once loading succeeds.
        val ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        ad.loadSASplashAd(
            adParams,
            null,
            3000,
            SplashAdLoadListener(this, adProviderType, alias, callback, ad, container)
        )
    }


    /**
     * Returns true when either field is set, but shows the reward ad only when both are.
     */
    override fun canShow(activity: Activity): Boolean {
        val reward: SAAllianceAd? = rewardHost
        val ad: SARewardVideoAd? = rewardAd
        if (reward == null && ad == null) {
            return false
        } else if (ad != null && reward != null) {
            reward.showRewardAd(activity)
        }
        return true
    }


    override fun showRewardVideo(
        activity: Activity,
        adProviderType: String,
        alias: String,
        callback: RewardVideoCallback
    ) {
        postBidResult(callback, adProviderType, alias)
        if (rewardAd != null) {
            rewardAd = null
        }
        val adParams = SAAllianceAdParams()
        adParams.posId = AdPositionMap.posIdMap[alias]
        adParams.isMute = true // 设置声音开关：静音
        val ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        // Stored before loading so canShow can show through it later; RewardVideoAdLoadListener
        // clears it on error or close.
        rewardHost = ad
        ad?.loadSARewardAd(
            adParams,
            RewardVideoAdLoadListener(
                this, adProviderType,
                alias, callback, activity
            )
        )
    }

    override fun showSplash(
        activity: Activity,
        adProviderType: String,
        alias: String,
        callback: AdListenerBuilder
    ) {
        postSplashFailed(callback, adProviderType, alias)
        if (interstitialAd != null) {
            interstitialAd = null
        }
        val adParams = SAAllianceAdParams()
        adParams.posId = AdPositionMap.posIdMap[alias]
        adParams.isMute = true // 设置声音开关：静音
        val ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        interstitialHost = ad
        ad?.loadSAInterstitialAd(
            adParams,
            InterstitialAdLoadListener(
                this, adProviderType,
                alias, callback, activity
            )
        )
    }

    /**
     * Shows the loaded interstitial through the host that loaded it; does nothing until
     * InterstitialAdLoadListener has stored an ad.
     */
    override fun destroyAd(activity: Activity) {
       if (interstitialAd != null) {
           interstitialHost?.showInterstitial(activity)
       }
    }
}
