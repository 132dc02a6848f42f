/*
 * Loads and shows interstitial ads. showSplash posts postSplashFailed, then asks
 * KsSdkHolder.loadManager for an ad using the alias's scene id. InterstitialLoadListener stores
 * the loaded ad in interstitialAd. destroyAd shows that stored ad in portrait and does nothing
 * while it is null.
 */
package app.ads.kuaishou

import android.app.Activity
import ad.callback.AdLoader
import b3.AdListenerBuilder
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.yystv.www.R
import ad.sdk.KsSdkHolder

abstract class KsInterstitialAdImpl : InterstitialAdBase() {

    /**
     * Written by InterstitialLoadListener on load and set back to null on page dismiss.
     */
    var interstitialAd: KsInterstitialAd? = null

    /**
     * 插屏广告
     */
    override fun showSplash(
        context: Activity,
        id: String,
        alias: String,
        callback: AdListenerBuilder
    ) {
        AdLoader.postSplashFailed(callback, id, alias)

        val manager = KsSdkHolder.loadManager ?: run {
            // 初始化失败，也没有快手广告
            AdLoader.postRewardEarned(callback, null, id, alias, context.getString(R.string.ks_init_failed))
            return
        }

        // An alias with no mapping falls back to scene id 0L rather than aborting the request.
        val sceneId = KsSdkHolder.sceneIds[alias] ?: 0L
        val scene = KsScene.Builder(sceneId).build()
        manager.loadInterstitialAd(scene, InterstitialLoadListener(this, id, alias, callback, context))
    }

    override fun destroyAd(activity: Activity) {
        val interactionListener = KsVideoPlayConfig.Builder().showLandscape(false).build()
        interstitialAd?.apply {
            showInterstitialAd(activity, interactionListener)
        }
    }
}
