/*
 * Loads an AnyThink rewarded video into the rewardVideoAd field and shows it from canShow once the
 * SDK reports it ready. RewardVideoListener clears that field on load failure or close, so canShow
 * returns false until the next load.
 */
package app.ads

import ads.config.AdUnitIds
import b3.RewardVideoCallback
import android.app.Activity
import com.anythink.rewardvideo.api.ATRewardVideoAd

abstract class RewardVideoAdapter : NativeAdapter() {
    var rewardVideoAd: ATRewardVideoAd? = null

    override fun showRewardVideo(
        activity: Activity,
        placementId: String,
        alias: String,
        listener: RewardVideoCallback
    ) {
        postBidResult(listener, placementId, alias)
        // Each call replaces any earlier ad instance.
        rewardVideoAd = ATRewardVideoAd(activity,AdUnitIds.ids[alias]).apply {
            setAdListener(RewardVideoListener(this@RewardVideoAdapter, placementId, alias, listener))
        }
        rewardVideoAd?.load()
    }

    override fun canShow(activity: Activity) : Boolean{
        // Local copy so the null check and isAdReady use the same instance.
        val ad = rewardVideoAd
        return if (ad == null) {
            false
        } else {
            // Showing is a side effect of this check: true means show was called.
            if(ad.isAdReady){
                rewardVideoAd?.show(activity)
                return true
            }
            return false
        }
    }

}
