package ad.callback

import ad.format.BannerAd
import ad.format.InterstitialAd
import ad.format.RewardVideoAd
import ad.format.SplashAd
import ad.listener.AdCallback
import ad.listener.AdEventTarget
import ad.listener.AdProviderListener
import ad.listener.ExpressFeedListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.camera.core.d0_2
import androidx.camera.core.i1_2
import app.ad.task.AdLoadRunnable
import app.ad.task.AdTaskRunnable
import app.callback.TaskDispatcher
import app.notify.TaskRunner

/**
 * Base for each ad provider loader. The companion's post helpers are static, so they can be called
 * without a loader instance.
 */
abstract class AdLoader {

    /**
     * Name of the concrete subclass, not of AdLoader, read once at construction.
     */
    val className: String

    init {
        className = this.javaClass.simpleName
    }

    /**
     * Takes Any?, so each subclass checks the type of the ad object itself.
     */
    abstract fun isReady(ad: Any?): Boolean

    abstract fun canShow(activity: Activity?): Boolean

    abstract fun destroyAd(activity: Activity?)

    abstract fun showBanner(activity: Activity?, adType: String?, adId: String?, container: ViewGroup?, listener: BannerAd.AdLoadCallback?)

    abstract fun showSplash(activity: Activity?, adType:String?, adId: String?, listener: SplashAd.AdListenerBuilder?)

    abstract fun showInterstitial(activity: Activity?, adType:String?, adId: String?, tabIndex: Int, listener: InterstitialAd.AdSettingsBuilder?)

    abstract fun showRewardVideo(activity: Activity?, adType:String?, adId: String?, listener: RewardVideoAd.RewardVideoCallback?)

    companion object {

        //所有回调都切换到主线程执行
        @JvmStatic
        fun postAdLoading(listener: AdCallback, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(androidx.core.content.res.a(1, adProviderType, listener))
        }

        @JvmStatic
        fun postAdLoadSuccess(listener: AdCallback, adProviderType: String, alias: String) {
            Handler(Looper.getMainLooper())
                .post(com.alliance.ssp.ad.manager.a(listener, adProviderType, alias))
        }

        // errCode may be null and is passed through unchanged.
        @JvmStatic
        fun postAdLoadError(
            listener: AdCallback,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // BannerLoadFailTask takes message before alias, the reverse of this method's
            // parameter order. Keep that order when editing.
            Handler(Looper.getMainLooper()).post(
                BannerLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }

        @JvmStatic
        fun postAdShown(listener: AdCallback, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdLoadRunnable(3, adProviderType, listener))
        }

        @JvmStatic
        fun postAdClosed(listener: AdCallback, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(i1_2(2, adProviderType, listener))
        }

        // listener may be null. It is handed to the task without any check here.
        @JvmStatic
        fun postStartLoad(listener: InterstitialAd.AdSettingsBuilder?, adProviderType: String?, alias: String) {
            Handler(Looper.getMainLooper())
                .post(StartOrLoadTask(listener, adProviderType, alias))
        }

        @JvmStatic
        fun postStartRequest(listener: SplashAd.AdListenerBuilder?, adProviderType: String?, alias: String) {
            Handler(Looper.getMainLooper())
                .post(StartRequestTask(listener, adProviderType, alias))
        }

        @JvmStatic
        fun postBannerCallback(listener: BannerAd.AdLoadCallback?, adProviderType: String?, alias: String) {
            Handler(Looper.getMainLooper())
                .post(BannerCallbackTask(listener, adProviderType, alias))
        }

        @JvmStatic
        fun postRewardVideoCallback(listener: RewardVideoAd.RewardVideoCallback?, adProviderType: String?, alias: String) {
            // RenderOrStartTask takes adProviderType before the listener. postFeedShow builds the
            // same task with an ExpressFeedListener and a different last argument.
            Handler(Looper.getMainLooper())
                .post(RenderOrStartTask(adProviderType, listener, alias, 1))
        }

        @JvmStatic
        fun postFeedStartRequest(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            Handler(Looper.getMainLooper())
                .post(androidx.profileinstaller.e_2(1, adProviderType, listener))
        }

        @JvmStatic
        fun postFeedRequestSuccess(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            Handler(Looper.getMainLooper())
                .post(androidx.constraintlayout.motion.widget.a(3, adProviderType, listener))
        }

        @JvmStatic
        fun postFeedRequestFail(
            listener: AdProviderListener,
            adProviderType: String,
            alias: String
        ) {
            // AdTaskDispatcher is also used by postOnPopupsExit with an AdEventTarget and a
            // different last argument. Keep the two in step.
            Handler(Looper.getMainLooper())
                .post(AdTaskDispatcher(adProviderType, listener, alias, 1))
        }

        @JvmStatic
        fun postFeedLog(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            Handler(Looper.getMainLooper())
                .post(androidx.camera.core.impl.f_2(4, adProviderType, listener))
        }

        @JvmStatic
        fun postFeedRequestError(
            listener: AdProviderListener,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // As with the other fail tasks, message comes before alias here.
            Handler(Looper.getMainLooper()).post(
                ProviderLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }

        @JvmStatic
        fun postProviderShown(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(androidx.lifecycle.b_2(2, adProviderType, listener))
        }

        @JvmStatic
        fun postProviderClicked(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdTaskRunnable(1, adProviderType, listener))
        }

        @JvmStatic
        fun postProviderClosed(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(androidx.window.layout.a(1, adProviderType, listener))
        }

        // adList is passed as is. Nothing here checks it for empty.
        @JvmStatic
        fun postFeedLoaded(listener: ExpressFeedListener, adProviderType: String, alias: String, adList: List<*>) {
            Handler(Looper.getMainLooper())
                .post(TaskRunner(listener, adProviderType, alias, adList))
        }

        @JvmStatic
        fun postFeedFail(
            listener: ExpressFeedListener,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // Same argument order as the other fail tasks: message, then alias.
            Handler(Looper.getMainLooper()).post(
                FeedLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }

        @JvmStatic
        fun postFeedShow(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(RenderOrStartTask(adProviderType, listener, infoObj, 0))
        }

        @JvmStatic
        fun postFeedError(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(d0_2(1, adProviderType, listener, infoObj))
        }

        @JvmStatic
        fun postFeedLoad(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(androidx.camera.camera2.internal.b_2(1, adProviderType, listener, infoObj))
        }

        @JvmStatic
        fun postOnInit(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(ExposureTask(listener, adProviderType))
        }

        @JvmStatic
        fun postOnPopupsShown(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(androidx.camera.core.impl.f_2(3, adProviderType, listener))
        }

        @JvmStatic
        fun postOnPopupsDismiss(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(TaskDispatcher(3, adProviderType, listener))
        }

        @JvmStatic
        fun postOnPopupsExit(listener: AdEventTarget, adProviderType: String, alias: String) {
            Handler(Looper.getMainLooper())
                .post(AdTaskDispatcher(adProviderType, listener, alias, 0))
        }

        @JvmStatic
        fun postOnPopupsFailed(
            listener: AdEventTarget,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // Argument order is message before alias, unlike this method's parameters.
            Handler(Looper.getMainLooper()).post(
                InterstitialLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }
    }
}
