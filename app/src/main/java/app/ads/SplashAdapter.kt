/*
 * Loads an AnyThink splash ad into the splashAd field from the showBanner override, giving
 * SplashAdListener the activity, container and caller's listener.
 */
package app.ads

import ads.config.AdUnitIds
import b3.AdLoadCallback
import android.app.Activity
import android.view.ViewGroup
import com.anythink.splashad.api.ATSplashAd

abstract class SplashAdapter : RewardVideoAdapter() {
    var splashAd: ATSplashAd? = null

    override fun showBanner(activity: Activity, placementId: String, alias: String, container: ViewGroup, listener: AdLoadCallback) {
        // The start event is sent before the SDK object is created.
        splashLoadStart(listener,placementId,alias)
        // 8000 ms fetch timeout
        splashAd =
            ATSplashAd(activity, AdUnitIds.ids[alias], SplashAdListener(this@SplashAdapter,placementId,listener,alias,activity,container), 8000)
        // The field holds the instance, so it stays reachable while loading.
        splashAd?.loadAd()
    }

}
