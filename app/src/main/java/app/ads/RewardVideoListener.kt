/*
 * Forwards AnyThink rewarded-video events to the owning RewardVideoAdapter and clears its
 * rewardVideoAd on load failure and on close, so a later canShow finds no ad. Each forwarded call
 * passes the caller's listener and placementId; load results also pass alias. Play start and play
 * failure are ignored.
 */
package app.ads

import c3.AdProviderListener
import b3.RewardVideoCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

class RewardVideoListener(
    private val owner: RewardVideoAdapter,
    private val placementId: String,
    private val alias: String,
    listener: RewardVideoCallback
) : ATRewardVideoListener {
    private val listener: AdProviderListener = listener

    override fun onRewardedVideoAdLoaded() {
        owner.interstitialLoaded(listener, placementId, alias)
    }

    override fun onRewardedVideoAdFailed(p0: AdError?) {
        // Code and description are null when the SDK gives no AdError.
        owner.rewardedFail(listener, p0?.code?.toInt(), placementId, alias, p0?.desc)
        owner.rewardVideoAd = null
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
        owner.rewardVideLayout(listener,placementId)
    }

    override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {

    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
        owner.rewardedFailed(listener, placementId)
        // Cleared after the close callback, so code run from that callback still sees the old ad.
        owner.rewardVideoAd = null
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
        owner.rewardClicked(listener, placementId)
    }

    override fun onReward(p0: ATAdInfo?) {
        owner.rewardColse(listener, placementId)
    }
}
