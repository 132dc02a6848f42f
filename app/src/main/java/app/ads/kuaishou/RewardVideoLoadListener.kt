/*
 * Handles a rewarded-video load result for a RewardVideoAdBase. Errors, empty lists and a null
 * first element all go to AdLoader.postRewardLoaded with an error text. A loaded ad is stored in
 * owner.rewardVideoAd, announced with postInterstitialLoaded, and given an interaction listener.
 * That listener maps clicks, dismissal, play errors, play start and end, and reward verification
 * to separate AdLoader posts. onPageDismiss sets owner.rewardVideoAd back to null, so
 * owner.canShow returns false until the next load.
 */
package app.ads.kuaishou

import android.app.Activity
import ad.callback.AdLoader
import b3.RewardVideoCallback
import c3.AdProviderListener
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.model.KsExtraRewardType
import com.yystv.www.R

class RewardVideoLoadListener(
    private val owner: RewardVideoAdBase,
    private val placementId: String,
    private val alias: String,
    callback: RewardVideoCallback,
    private val activity: Activity,
) : KsLoadManager.RewardVideoAdListener {
    /**
     * This compiles only because RewardVideoCallback is a subtype of AdProviderListener.
     */
    private val callback: AdProviderListener = callback

    /**
     * Left empty, because results are handled in onRewardVideoAdLoad.
     */
    override fun onRewardVideoResult(list: MutableList<KsRewardVideoAd>?) {
    }

    override fun onError(code: Int, msg: String) {
        // The previous ad is dropped first, so canShow cannot replay a stale ad after a failed
        // request.
        owner.rewardVideoAd = null
        AdLoader.postRewardLoaded(callback, code, placementId, alias, msg)
    }

    override fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd>?) {
        if (list.isNullOrEmpty()) {
            val error = activity.getString(R.string.ks_ad_null)
            AdLoader.postRewardLoaded(callback, null, placementId, alias, error)
            return
        }
        // Only the first ad is kept.
        owner.rewardVideoAd = list[0]
        // The list comes from Java code, so its first element can be null at runtime.
        if (owner.rewardVideoAd == null) {
            // 有广告，没得到广告数据，callback user
            val error = activity.getString(R.string.ks_ad_null)
            AdLoader.postRewardLoaded(callback, null, placementId, alias, error)
            return
        }

        AdLoader.postInterstitialLoaded(callback, placementId, alias)

        owner.rewardVideoAd?.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                AdLoader.postFeedLoaded(callback, placementId)
            }

            override fun onPageDismiss() {
                owner.rewardVideoAd = null
                AdLoader.postFeedFailed(callback, placementId)
            }

            override fun onVideoPlayError(code: Int, extraCode: Int) {
                // The extra code is sent as the message text.
                AdLoader.postRewardLoaded(callback, code, placementId, alias, extraCode.toString())
            }

            override fun onVideoPlayEnd() {
                AdLoader.postWindowLayout(callback, placementId)
            }

            override fun onVideoPlayStart() {
                // Play start sends two posts, one after the other.
                AdLoader.postSplashClosed(callback, placementId)
                AdLoader.postDrawFailed(callback, placementId)
            }

            override fun onVideoSkipToEnd(skipTimeMills: Long) {
            }

            override fun onRewardVerify(mapParam: Map<String, Any?>?) {
            }

            override fun onRewardStepVerify(currentStep: Int, total: Int) {
            }

            override fun onExtraRewardVerify(@KsExtraRewardType extraType: Int) {
            }

            // Only this no-argument overload posts anything. The map and step variants are left
            // empty.
            override fun onRewardVerify() {
                AdLoader.postRewardClosed(callback, placementId)
            }
        })
    }

}
