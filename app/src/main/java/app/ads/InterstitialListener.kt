/*
 * Relays AnyThink interstitial events to methods on the owning InterstitialAdapter, always passing
 * the caller's listener and placementId, and adding alias on load success and load failure. Video
 * start, end and error events are ignored.
 */
package app.ads

import c3.AdCallback
import b3.AdListenerBuilder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener

class InterstitialListener(
    private val owner: InterstitialAdapter, private val placementId: String,
    private val alias: String, listener: AdListenerBuilder
) :
    ATInterstitialListener {
    /**
     * Stored as AdCallback, so the AdListenerBuilder passed in must be assignable to that type.
     */
    private val listener: AdCallback = listener

    override fun onInterstitialAdLoaded() {
        owner.loadced(listener,placementId,alias)
    }

    override fun onInterstitialAdLoadFail(p0: AdError?) {
        // Code and description are both null when the SDK passes no AdError; otherwise the code is
        // narrowed to Int.
        owner.loadFail(listener,p0?.code?.toInt(),placementId,alias,p0?.desc)
    }

    override fun onInterstitialAdClicked(p0: ATAdInfo?) {
        owner.interstitialColse(listener,placementId)
    }

    override fun onInterstitialAdShow(p0: ATAdInfo?) {
        owner.bannerClick(listener,placementId)
    }

    override fun onInterstitialAdClose(p0: ATAdInfo?) {
        owner.interstitialFail(listener,placementId)
    }

    override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {

    }

    override fun onInterstitialAdVideoError(p0: AdError?) {

    }

}
