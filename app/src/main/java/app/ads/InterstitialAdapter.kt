/*
 * Loads an AnyThink interstitial from the showSplash override and shows it from destroyAd, so
 * loading and showing are two separate calls sharing the interstitialAd field. The ad unit comes
 * from AdUnitIds.ids by alias, and InterstitialListener routes load events back to this object.
 */
package app.ads

import ads.config.AdUnitIds
import ads.provider2.BaseProvider
import b3.AdListenerBuilder
import android.app.Activity
import com.anythink.interstitial.api.ATInterstitial

abstract class InterstitialAdapter : BaseProvider() {
    private var interstitialAd: ATInterstitial? = null
    override fun showSplash(
        activity: Activity,
        placementId: String,
        alias: String,
        listener: AdListenerBuilder
    ) {
        loceded(listener, placementId, alias)
        interstitialAd = null
        // Each call builds a new instance, replacing any earlier one.
        interstitialAd = ATInterstitial(activity, AdUnitIds.ids[alias]).apply {
            setAdListener(InterstitialListener(this@InterstitialAdapter, placementId, alias, listener))
        }
        interstitialAd?.load(activity)
    }

    override fun destroyAd(activity: Activity) {
        // Does nothing until showSplash has created an interstitial.
        interstitialAd?.show(activity)
    }

}
