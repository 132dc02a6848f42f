/*
 * Handles an interstitial load result for a KsInterstitialAdImpl. Errors and empty results go to
 * AdLoader.postRewardEarned. A loaded ad is stored in owner.interstitialAd, announced with
 * postVideoLoaded, and then given an interaction listener that maps later SDK events to AdLoader
 * posts. The stored ad is the one owner.destroyAd shows, and onPageDismiss clears it.
 */
package app.ads.kuaishou

import android.app.Activity
import ad.callback.AdLoader
import b3.AdListenerBuilder
import c3.AdCallback
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.yystv.www.R

class InterstitialLoadListener(
    private val owner: KsInterstitialAdImpl,
    private val placementId: String,
    private val alias: String,
    callback: AdListenerBuilder,
    private val activity: Activity,
) : KsLoadManager.InterstitialAdListener {
    /**
     * This compiles only because AdListenerBuilder is a subtype of AdCallback.
     */
    private val callback: AdCallback = callback

    override fun onError(code: Int, msg: String?) {
        AdLoader.postRewardEarned(callback, code, placementId, alias, msg)
    }

    override fun onRequestResult(i: Int) {
    }

    override fun onInterstitialAdLoad(arrayList: MutableList<KsInterstitialAd>?) {
        if (arrayList.isNullOrEmpty()) {
            val error = activity.getString(R.string.ks_ad_null)
            AdLoader.postRewardEarned(callback, null, placementId, alias, error)
            return
        }
        // Only the first ad is kept, and any further entries in the list are dropped.
        owner.interstitialAd = arrayList[0]
        // The list comes from Java code, so its first element can still be null at runtime.
        if (owner.interstitialAd == null) {
            // 有广告，没得到数据,callback user
            val error = activity.getString(R.string.ks_ad_null)
            AdLoader.postRewardEarned(callback, null, placementId, alias, error)
            return
        }
        // Loaded is posted before the interaction listener is attached.
        AdLoader.postVideoLoaded(callback, placementId, alias)

        owner.interstitialAd?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() {
                AdLoader.postInterstitialClosed(callback, placementId)
            }

            override fun onAdShow() {
                AdLoader.postNativeClicked(callback, placementId)
            }

            override fun onAdClosed() {
            }

            override fun onPageDismiss() {
                // Clearing the field means a later destroyAd call shows nothing until a new ad
                // loads.
                owner.interstitialAd = null
                AdLoader.postInterstitialFailed(callback, placementId)
            }

            override fun onVideoPlayError(code: Int, extraCode: Int) {
                // The extra code becomes the message text, for example 3 becomes "3".
                AdLoader.postRewardEarned(callback, code, placementId, alias, extraCode.toString())
            }

            override fun onSkippedAd() {
            }

            override fun onVideoPlayStart() {
            }

            override fun onVideoPlayEnd() {
            }
        })
    }
}
