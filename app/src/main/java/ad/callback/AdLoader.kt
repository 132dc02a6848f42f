/*
 * Abstract base for ad-provider loaders. Subclasses implement readiness checks, teardown and
 * display for banner, splash, interstitial and reward-video ads, and the companion gives them
 * static helpers that forward provider events to listeners. Each helper wraps its arguments in a
 * task object and posts it to a Handler on the main Looper, so the caller returns at once from any
 * thread and the listener runs later on the UI thread. The helpers keep no state between calls;
 * each builds a fresh Handler, and tasks posted from one thread run in the order they were posted.
 */
package ad.callback

import b3.AdListenerBuilder
import b3.AdLoadCallback
import b3.AdSettingsBuilder
import b3.RewardVideoCallback
import c3.AdCallback
import c3.AdEventTarget
import c3.AdProviderListener
import c3.ExpressFeedListener
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

/**
 * Base for each ad provider loader. The companion's post helpers are static, so they can be called
 * without a loader instance.
 */
abstract class AdLoader {

    /**
     * Name of the concrete subclass, not of AdLoader, read once at construction.
     */
    val className: String

    /**
     * Although this runs in the base initializer, javaClass already reports the runtime class, so
     * the name is set before any subclass initializer runs.
     */
    init {
        className = this.javaClass.simpleName
    }

    /**
     * Takes Any?, so each subclass checks the type of the ad object itself.
     */
    abstract fun isReady(ad: Any?): Boolean

    /**
     * Subclasses decide from the activity alone whether a show call can go ahead; nothing in this
     * class calls it before the show methods.
     */
    abstract fun canShow(activity: Activity): Boolean

    /**
     * Teardown is keyed by the activity, not by an ad object.
     */
    abstract fun destroyAd(activity: Activity)

    /**
     * The listener is an AdLoadCallback, the same type postSplashLoaded accepts, so a banner
     * subclass can route its events through that helper.
     */
    abstract fun showBanner(activity: Activity, adType: String, adId: String, container: ViewGroup, listener: AdLoadCallback)

    /**
     * The AdListenerBuilder here matches the listener type of postSplashFailed.
     */
    abstract fun showSplash(activity: Activity, adType:String, adId: String, listener: AdListenerBuilder)

    /**
     * tabIndex is passed in unchanged; the AdSettingsBuilder listener matches postBannerLoaded's
     * parameter type.
     */
    abstract fun showInterstitial(activity: Activity, adType:String, adId: String, tabIndex: Int, listener: AdSettingsBuilder)

    /**
     * The RewardVideoCallback listener matches the type postBidResult accepts.
     */
    abstract fun showRewardVideo(activity: Activity, adType:String, adId: String, listener: RewardVideoCallback)

    companion object {

        //所有回调都切换到主线程执行
        @JvmStatic
        fun postNativeClicked(listener: AdCallback, adProviderType: String) {
            // The constant given to AdEventTask, not this method's name, selects the event the
            // task carries. Each AdCallback helper below differs only in that constant.
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.SHOW, adProviderType, listener))
        }

        // The alias parameter is not forwarded. Only the provider type and listener reach the
        // task.
        @JvmStatic
        fun postVideoLoaded(listener: AdCallback, adProviderType: String, alias: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.LOADED, adProviderType, listener))
        }

        // errCode may be null and is passed through unchanged.
        @JvmStatic
        fun postRewardEarned(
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

        // Like postNativeClicked, this posts an AdEventTask to an AdCallback. The constant alone
        // separates the two.
        @JvmStatic
        fun postInterstitialClosed(listener: AdCallback, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.CLICK, adProviderType, listener))
        }

        // A fresh Handler on the main Looper is built per call, so no handler field needs to exist
        // or be cleared.
        @JvmStatic
        fun postInterstitialFailed(listener: AdCallback, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.CLOSE, adProviderType, listener))
        }

        // listener may be null. It is handed to the task without any check here.
        @JvmStatic
        fun postBannerLoaded(listener: AdSettingsBuilder?, adProviderType: String?, alias: String) {
            // Both listener and adProviderType may be null and are handed to StartOrLoadTask
            // unchecked, so that task must cope with nulls.
            Handler(Looper.getMainLooper())
                .post(StartOrLoadTask(listener, adProviderType, alias))
        }

        @JvmStatic
        fun postSplashFailed(listener: AdListenerBuilder?, adProviderType: String?, alias: String) {
            // Same nullable pass-through as postBannerLoaded, but the task is StartRequestTask and
            // the listener an AdListenerBuilder.
            Handler(Looper.getMainLooper())
                .post(StartRequestTask(listener, adProviderType, alias))
        }

        @JvmStatic
        fun postSplashLoaded(listener: AdLoadCallback?, adProviderType: String?, alias: String) {
            // Nullable listener and provider type go straight into StartOrBidTask.
            Handler(Looper.getMainLooper())
                .post(StartOrBidTask(listener, adProviderType, alias))
        }

        // The listener may be null here while adProviderType leads the argument list. The trailing
        // 1 is the only difference from postExpressShown's call shape apart from the listener
        // type.
        @JvmStatic
        fun postBidResult(listener: RewardVideoCallback?, adProviderType: String?, alias: String) {
            // RenderOrStartTask takes adProviderType before the listener. postExpressShown builds the
            // same task with an ExpressFeedListener and a different last argument.
            Handler(Looper.getMainLooper())
                .post(RenderOrStartTask(adProviderType, listener, alias, 1))
        }

        // The AdProviderListener helpers from here on mirror the AdCallback ones: an AdEventTask
        // whose constant picks the event, run on the main thread.
        @JvmStatic
        fun postFeedLoaded(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            // The event chosen is REWARD_CLICK even though the method name mentions feeds. Match
            // callers by the constant, not the name.
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.REWARD_CLICK, adProviderType, listener))
        }

        // Posts the REWARD_CLOSE event for an AdProviderListener.
        @JvmStatic
        fun postFeedFailed(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.REWARD_CLOSE, adProviderType, listener))
        }

        @JvmStatic
        fun postInterstitialLoaded(
            listener: AdProviderListener,
            adProviderType: String,
            alias: String
        ) {
            // AdTaskDispatcher is also used by postPopupFailed with an AdEventTarget and a
            // different last argument. Keep the two in step.
            Handler(Looper.getMainLooper())
                .post(AdTaskDispatcher(adProviderType, listener, alias, 1))
        }

        // Posts REWARD_EXPOSURE. The errCode-style arguments of the fail helpers are not used
        // here.
        @JvmStatic
        fun postDrawFailed(
            listener: AdProviderListener,
            adProviderType: String
        ) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.REWARD_EXPOSURE, adProviderType, listener))
        }

        @JvmStatic
        fun postRewardLoaded(
            listener: AdProviderListener,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // As with the other fail tasks, message comes before alias here.
            Handler(Looper.getMainLooper()).post(
                RewardLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }

        // Posts REWARD_SHOW for the given provider type.
        @JvmStatic
        fun postSplashClosed(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.REWARD_SHOW, adProviderType, listener))
        }

        // This helper alone among the AdProviderListener ones uses AdLoadRunnable with a leading
        // int 1 instead of an AdEventTask constant.
        @JvmStatic
        fun postRewardClosed(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(app.ad.task.AdLoadRunnable(1, adProviderType, listener))
        }

        // Posts REWARD_COMPLETE.
        @JvmStatic
        fun postWindowLayout(listener: AdProviderListener, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.REWARD_COMPLETE, adProviderType, listener))
        }

        // adList is passed as is. Nothing here checks it for empty.
        @JvmStatic
        fun postAdListLoaded(listener: ExpressFeedListener, adProviderType: String, alias: String, adList: List<*>) {
            // The whole list goes to one TaskRunner, so the listener receives every ad in a single
            // main-thread call rather than one post per item.
            Handler(Looper.getMainLooper())
                .post(app.notify.TaskRunner(listener, adProviderType, alias, adList))
        }

        @JvmStatic
        fun postNativeLoaded(
            listener: ExpressFeedListener,
            errCode: Int?,
            adProviderType: String,
            alias: String,
            message: String?
        ) {
            // Same argument order as the other fail tasks: message, then alias.
            Handler(Looper.getMainLooper()).post(
                NativeLoadFailTask(
                    listener,
                    errCode,
                    adProviderType,
                    message,
                    alias
                )
            )
        }

        // infoObj sits where postBidResult passes alias, and the last argument is 0 instead of 1.
        @JvmStatic
        fun postExpressShown(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(RenderOrStartTask(adProviderType, listener, infoObj, 0))
        }

        // Uses the four-argument AdEventTask form, which also carries infoObj, with the
        // FEED_EXPOSURE event.
        @JvmStatic
        fun postDrawLoaded(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.FEED_EXPOSURE, adProviderType, listener, infoObj))
        }

        // Same four-argument form as postDrawLoaded, with FEED_RENDERED.
        @JvmStatic
        fun postExpressFailed(listener: ExpressFeedListener, infoObj: Any?, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.FEED_RENDERED, adProviderType, listener, infoObj))
        }

        // ExposureTask receives only the listener and provider type, with no event constant.
        @JvmStatic
        fun postInitResult(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(ExposureTask(listener, adProviderType))
        }

        // The AdEventTarget helpers follow the same pattern, with SPLASH_CLICK chosen here.
        @JvmStatic
        fun postVideoClosed(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(AdEventTask(AdEventTask.SPLASH_CLICK, adProviderType, listener))
        }

        // TaskDispatcher gets a leading 3, its only selector, in place of an AdEventTask constant.
        @JvmStatic
        fun postNotice(listener: AdEventTarget, adProviderType: String) {
            Handler(Looper.getMainLooper())
                .post(app.callback.TaskDispatcher(3, adProviderType, listener))
        }

        // The trailing 0 distinguishes this from postInterstitialLoaded, which passes 1 to the
        // same AdTaskDispatcher.
        @JvmStatic
        fun postPopupFailed(listener: AdEventTarget, adProviderType: String, alias: String) {
            Handler(Looper.getMainLooper())
                .post(AdTaskDispatcher(adProviderType, listener, alias, 0))
        }

        // errCode and message may be null and reach InterstitialLoadFailTask unchanged.
        @JvmStatic
        fun postPopupLoaded(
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
