package ads

import ad.callback.AdLoader
import ad.sdk.KsSdkHolder
import ads.config.AdUnitIds
import ads.provider.AdProviderEntity
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import app.ad.AdProviderListener
import app.ads2.AdPositionMap
import b3.AdListenerBuilder
import b3.AdLoadCallback
import b3.RewardVideoCallback
import c3.AdEventListener
import com.kwad.sdk.api.KsAdSDK
import d1.AdLogger
import platform.AdPlatform
import java.util.Random

/**
 * The app's ad aggregator: picks a provider for an ad position by the shares stored in the
 * "ad_config" preferences, asks it for the ad, and on a failure goes on to the next provider. The
 * app's listener hears each provider's events, and onAllFailed once none is left.
 */
object AdManager {

    /** One provider per platform: its type and the AdLoader class that serves it. */
    val providers = listOf(
        AdProviderEntity(AdPlatform.GDT.type, "app.ads2.AllianceAdProvider"),
        AdProviderEntity(AdPlatform.KS.type, "app.ads.kuaishou.DefaultAdBase"),
        AdProviderEntity(AdPlatform.TAKU.type, "app.ads.AnyThinkSplashAdapter")
    )

    /** Shares used while "ad_config" holds none: the start screen's strategy (TAKU only). */
    private val defaultShares = mapOf(AdPlatform.GDT.type to 0, AdPlatform.KS.type to 0, AdPlatform.TAKU.type to 1)

    /** The app's ad positions (aliases) and their slot id, the same with every provider. */
    private val slotIds = mapOf("ad_splash" to "1001", "ad_insert" to "1002", "ad_reward" to "1003")

    private val loaders = HashMap<String, AdLoader>()
    private var listener: AdProviderListener? = null
    private var started = false
    var random = Random()

    fun setListener(listener: AdProviderListener?) {
        this.listener = listener
    }

    /**
     * Shows the ad of position [alias] in [container]. A given [adProviderType] asks that provider
     * alone; null chooses by the stored shares.
     */
    fun showAd(activity: Activity, alias: String, adProviderType: String?, container: ViewGroup, listener: AdProviderListener?) {
        start()
        val order = if (adProviderType != null) listOf(adProviderType)
        else providerOrder(activity)
        SplashCallback(activity, alias, container, listener ?: this.listener, order).next()
    }

    /** Shows an interstitial of position [alias] over [activity], from the provider the stored shares choose. */
    fun showInterstitial(activity: Activity, alias: String, listener: AdProviderListener?) {
        start()
        InterstitialCallback(activity, alias, listener, providerOrder(activity)).next()
    }

    /**
     * Shows a reward video of position [alias] (the provider's reward page), from the provider the stored
     * shares choose; [closed] runs after [listener] has heard its close.
     */
    fun showRewardVideo(activity: Activity, alias: String, listener: AdProviderListener?, closed: (() -> Unit)?) {
        start()
        RewardCallback(activity, alias, listener, providerOrder(activity), closed).next()
    }

    /** The providers to try for [activity], by the shares in its "ad_config" preferences. */
    private fun providerOrder(activity: Activity) = providerOrder(activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE))

    /**
     * The providers to try, in order: the first drawn at random weighted by its share ("ads" + type,
     * an int), then the others by share, largest first. A share of 0 leaves a provider out.
     */
    fun providerOrder(prefs: SharedPreferences): List<String> {
        val shares = providers.map { it.providerType }
            .associateWith { prefs.getInt("ads$it", defaultShares[it] ?: 0) }
            .filterValues { it > 0 }
        if (shares.isEmpty()) return emptyList()
        var draw = random.nextInt(shares.values.sum())
        val first = shares.entries.first { draw -= it.value; draw < 0 }.key
        return listOf(first) + shares.filterKeys { it != first }.entries.sortedByDescending { it.value }.map { it.key }
    }

    /** Starts the SDKs once and gives every provider the slot ids of the app's positions. */
    private fun start() {
        if (started) return
        started = true
        KsSdkHolder.loadManager = KsAdSDK.getLoadManager()
        for ((alias, id) in slotIds) {
            AdPositionMap.posIdMap[alias] = id
            AdUnitIds.ids[alias] = id
            KsSdkHolder.sceneIds[alias] = id.toLong()
        }
    }

    private fun loader(type: String): AdLoader? = loaders[type] ?: providers.firstOrNull { it.providerType == type }
        ?.let { Class.forName(it.classPath).getDeclaredConstructor().newInstance() as AdLoader }
        ?.also { loaders[type] = it }

    /** One ad request: asks each provider of [order] in turn until one answers; the app's listener hears the events. */
    private abstract class ProviderChain(
        protected val activity: Activity,
        private val alias: String,
        protected val listener: AdProviderListener?,
        private val order: List<String>
    ) : AdEventListener {
        private var index = 0
        protected var loader: AdLoader? = null

        fun next() {
            if (index >= order.size) {
                AdLogger.error("$alias: 全部失败")
                listener?.onAllFailed()
                return
            }
            val type = order[index++]
            val loader = loader(type)
            if (loader == null) {
                onRequestFail(type, "unknown provider")
                return
            }
            this.loader = loader
            ask(loader, type, alias)
        }

        /** Asks [loader] for the ad. */
        abstract fun ask(loader: AdLoader, type: String, alias: String)

        override fun onRequestStart(adProviderType: String) {
            listener?.onAdStartRequest(adProviderType)
        }

        override fun onRequestFail(adProviderType: String, message: String?) {
            listener?.onAdFailed(adProviderType, message ?: "")
            next()
        }
    }

    /** The splash load's listener: passes each provider event on, and moves on after a failure. */
    private class SplashCallback(
        activity: Activity,
        alias: String,
        private val container: ViewGroup,
        listener: AdProviderListener?,
        order: List<String>
    ) : ProviderChain(activity, alias, listener, order), AdLoadCallback {

        override fun ask(loader: AdLoader, type: String, alias: String) {
            loader.showBanner(activity, type, alias, container, this)
        }

        override fun onRequestSuccess(adProviderType: String) {
            listener?.onAdLoaded(adProviderType)
        }

        override fun onExposure(adProviderType: String) {
            listener?.onAdExpose(adProviderType)
        }

        override fun onAdClicked(adProviderType: String) {
            listener?.onAdClicked(adProviderType)
        }

        override fun onAdDismissed(adProviderType: String) {
            listener?.onAdClose(adProviderType)
        }
    }

    /** The interstitial load's listener: once loaded, the provider shows it (its destroyAd shows the loaded one). */
    private class InterstitialCallback(activity: Activity, alias: String, listener: AdProviderListener?, order: List<String>) :
        ProviderChain(activity, alias, listener, order), AdListenerBuilder {

        override fun ask(loader: AdLoader, type: String, alias: String) {
            loader.showSplash(activity, type, alias, this)
        }

        override fun onRequestSuccess(adProviderType: String) {
            listener?.onAdLoaded(adProviderType)
            loader?.destroyAd(activity)
        }

        override fun onAdShow(adProviderType: String) {
            listener?.onAdShow(adProviderType)
        }

        override fun onAdClick(adProviderType: String) {
            listener?.onAdClicked(adProviderType)
        }

        override fun onAdClose(adProviderType: String) {
            listener?.onAdClose(adProviderType)
        }
    }

    /** The reward video load's listener: once loaded, the provider shows it (its canShow shows the loaded one). */
    private class RewardCallback(
        activity: Activity,
        alias: String,
        listener: AdProviderListener?,
        order: List<String>,
        private val closed: (() -> Unit)?
    ) : ProviderChain(activity, alias, listener, order), RewardVideoCallback {

        override fun ask(loader: AdLoader, type: String, alias: String) {
            loader.showRewardVideo(activity, type, alias, this)
        }

        override fun onRequestSuccess(adProviderType: String) {
            listener?.onAdLoaded(adProviderType)
            loader?.canShow(activity)
        }

        override fun onAdShow(adProviderType: String) {
            listener?.onAdShow(adProviderType)
        }

        override fun onExposure(adProviderType: String) {
            listener?.onAdExpose(adProviderType)
        }

        override fun onAdClicked(adProviderType: String) {
            listener?.onAdClicked(adProviderType)
        }

        override fun onVideoComplete(adProviderType: String) {
            listener?.onAdVideoComplete(adProviderType)
        }

        override fun onRewardVerify(adProviderType: String) {
            listener?.onAdRewardVerify(adProviderType)
        }

        override fun onVideoCached(adProviderType: String) {
            listener?.onAdVideoCached(adProviderType)
        }

        override fun onAdClose(adProviderType: String) {
            listener?.onAdClose(adProviderType)
            closed?.invoke()
        }
    }
}
