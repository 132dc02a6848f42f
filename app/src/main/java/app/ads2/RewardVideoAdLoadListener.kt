/*
 * Handles a reward video load started by AllianceAdProvider.showRewardVideo and keeps the
 * provider's reward state in step with it. On success the ad is stored in provider.rewardAd, the
 * load is reported and a RewardVideoAdEventListener is attached. A null ad or an SDK error goes to
 * postRewardLoaded, and an SDK error also clears provider.rewardHost. The event listener forwards
 * clicks, shows, completion and playback errors; on close it clears rewardHost and destroys the
 * ad, so canShow no longer calls showRewardAd.
 */
package app.ads2

import android.app.Activity

import ad.callback.AdLoader

import b3.RewardVideoCallback

import c3.AdProviderListener

import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.yystv.www.R

class RewardVideoAdLoadListener(
    private val provider: AllianceAdProvider,
    private val adProviderType: String,
    private val alias: String,
    callback: RewardVideoCallback,
    private val activity: Activity
) : SARewardVideoAdLoadListener {

    private val listener: AdProviderListener = callback

    override fun onRewardVideoAdLoad(loadedAd: SARewardVideoAd?) {
        if (loadedAd == null) {
            val msg = activity.getString(R.string.ks_ad_null)
            // Reported with a null code and the R.string.ks_ad_null text; rewardHost stays set in
            // this case.
            AdLoader.postRewardLoaded(listener, null, adProviderType, alias, msg)
            return
        }
        provider.rewardAd = loadedAd
        loadedAd.eCPM
        AdLoader.postInterstitialLoaded(listener, adProviderType, alias)
        loadedAd.setRewardVideoAdInteractionListener(
            RewardVideoAdEventListener(provider, adProviderType, listener, loadedAd, alias)
        )
    }

    override fun onError(code: Int, message: String?) {
        AdLoader.postRewardLoaded(listener, code, adProviderType, alias, message)
        // showRewardVideo already cleared rewardAd, so clearing the host here makes canShow return
        // false.
        provider.rewardHost = null
    }

    override fun onResourceLoad() {
    }


    class RewardVideoAdEventListener(
        private val provider: AllianceAdProvider,
        private val adProviderType: String,
        private val listener: AdProviderListener,
        private val ad: SARewardVideoAd,
        private val alias: String
    ) : SARewardVideoAdInteractionListener {

        override fun onAdClick() {
            AdLoader.postFeedLoaded(listener, adProviderType)
        }

        override fun onAdClose() {
            AdLoader.postFeedFailed(listener, adProviderType)
            provider.rewardHost = null
            ad.destroy()
        }

        override fun onAdShow() {
            AdLoader.postRewardClosed(listener, adProviderType)
        }

        /**
         * No AdLoader call is made on reward verification.
         */
        override fun onRewardVerify() {
        }

        override fun onVideoComplete() {
            AdLoader.postWindowLayout(listener, adProviderType)
        }

        override fun onVideoError() {
            // Playback errors reuse postRewardLoaded, the call used for load failures, with code
            // -1 and a fixed message.
            AdLoader.postRewardLoaded(listener, -1, adProviderType, alias, "视频错误")
        }

    }
}
