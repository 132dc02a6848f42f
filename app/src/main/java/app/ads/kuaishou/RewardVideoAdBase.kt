/*
 * Loads and shows rewarded videos. showRewardVideo posts postBidResult, then requests an ad
 * through KsSdkHolder.loadManager. RewardVideoLoadListener stores the result in rewardVideoAd.
 * canShow plays that ad in portrait only when the SDK reports it enabled and returns whether it
 * did.
 */
package app.ads.kuaishou

import android.app.Activity
import ad.callback.AdLoader
import b3.RewardVideoCallback
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.yystv.www.R
import ad.sdk.KsSdkHolder

abstract class RewardVideoAdBase : FeedAdBase() {

    /**
     * Set by RewardVideoLoadListener on load, and cleared on error or page dismiss.
     */
    var rewardVideoAd: KsRewardVideoAd? = null
    override fun showRewardVideo(
        context: Activity,
        placementId: String,
        alias: String,
        callback: RewardVideoCallback
    ) {
        AdLoader.postBidResult(callback, placementId, alias)

        val manager = KsSdkHolder.loadManager ?: run {
            // 初始化失败，没有快手广告
            AdLoader.postRewardLoaded(callback, null, placementId, alias, context.getString(R.string.ks_init_failed))
            return
        }

        // An alias with no mapping falls back to scene id 0L.
        val sceneId = KsSdkHolder.sceneIds[alias] ?: 0L
        val scene = KsScene.Builder(sceneId).build()
        manager.loadRewardVideoAd(scene, RewardVideoLoadListener(this, placementId, alias, callback, context))
    }

    override fun canShow(activity: Activity): Boolean {
        // A null ad or a disabled ad both give false. The ad is not cleared after it is shown, so
        // it clears only on dismiss.
        if (rewardVideoAd?.isAdEnable == true) {
            val interactionListener = KsVideoPlayConfig.Builder().showLandscape(false).build()
            rewardVideoAd!!.showRewardVideoAd(activity, interactionListener)
            return true
        }
        return false
    }

}
