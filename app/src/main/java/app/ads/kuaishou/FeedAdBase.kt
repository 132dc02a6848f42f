/*
 * Requests feed ads from the ad SDK for an alias. showInterstitial posts postBannerLoaded first,
 * then builds a KsScene from the alias's entry in KsSdkHolder.sceneIds, using the screen width and
 * the requested count. It hands the request to KsSdkHolder.loadManager, and a FeedLoadListener
 * reports the result. isReady accepts only KsFeedAd instances.
 */
package app.ads.kuaishou

import android.app.Activity
import ad.callback.AdLoader
import b3.AdSettingsBuilder
import com.yystv.www.R
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsScene
import ad.sdk.KsSdkHolder

abstract class FeedAdBase : KsInterstitialAdImpl() {

    override fun showInterstitial(
        context: Activity,
        placementId: String,
        alias: String,
        count: Int,
        callback: AdSettingsBuilder
    ) {
        // This post comes before any check, so it goes out even when the load manager is missing.
        AdLoader.postBannerLoaded(callback, placementId, alias)
        val sceneId = KsSdkHolder.sceneIds[alias]
        // If the alias has no scene id, scene stays null and is still passed to loadConfigFeedAd.
        val scene: KsScene? = sceneId?.let { value ->
            KsScene.Builder(value)
                .width(context.resources.displayMetrics.widthPixels)
                .adNum(count)
                .build()
        }
        // Goes through KsSdkHolder.loadManager; when it is null the init failure is reported
        // and no request is made.
        val loadManager = KsSdkHolder.loadManager ?: run {
            AdLoader.postNativeLoaded(callback, null, placementId, alias, context.getString(R.string.ks_init_failed))
            return
        }
        loadManager.loadConfigFeedAd(scene, FeedLoadListener(this, placementId, alias, callback))
    }

    override fun isReady(ad: Any?): Boolean {
        return ad is KsFeedAd
    }
}
