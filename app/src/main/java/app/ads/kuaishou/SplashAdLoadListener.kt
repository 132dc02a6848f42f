/*
 * Receives the Kuaishou SDK's splash-ad load result for one ad slot and forwards every outcome to
 * AdLoader with the kind and adId it was built with. For a non-null ad it posts an event, wraps
 * the same loader, kind, adId and target in SplashAdInteractionListener, and gets the ad's view
 * built around that listener. That view then becomes the container's only child. Show, click, skip
 * and end events later arrive on the nested listener and are posted the same way.
 */
package app.ads.kuaishou

import android.app.Activity
import android.view.ViewGroup
import ad.callback.AdLoader
import c3.AdEventTarget
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd
import com.yystv.www.R

/**
 * 快手SplashScreenAdListener实现类
 * 处理广告加载成功、失败以及交互事件
 */
class SplashAdLoadListener(
    private val loader: SplashAdLoader,
    private val kind: String,
    private val adId: String,
    private val callbackTarget: AdEventTarget,
    private val activity: Activity,
    private val container: ViewGroup
) : KsLoadManager.SplashScreenAdListener {

    /**
     * 广告加载失败回调
     * @param errorCode 广告错误码
     */
    override fun onError(errorCode: Int, errorMessage: String?) {
        AdLoader.postPopupLoaded(callbackTarget, errorCode, kind, adId,errorMessage)
    }

    /**
     * 广告加载回调，广告为空时按失败处理
     * @param ticket 包含广告数据和视图
     */
    override fun onSplashScreenAdLoad(ticket: KsSplashScreenAd?) {
        // A null ad is reported with a null error code and the localized ks_ad_null text, and the
        // container is left untouched.
        if (ticket == null) {
            val msg = activity.getString(R.string.ks_ad_null)
            AdLoader.postPopupLoaded(callbackTarget, null, kind, adId,msg)
            return
        }

        // 报告广告加载成功事件
        AdLoader.postPopupFailed(callbackTarget, kind, adId)

        // 创建广告交互监听器
        val splashInteractionListener = SplashAdInteractionListener(loader,kind, adId, callbackTarget)
        // 获取广告视图并添加到容器
        val adView = ticket.getView(activity, splashInteractionListener)

        // Clearing first makes the ad view the container's only child, even if the container
        // already held earlier content.
        container.removeAllViews()
        container.addView(adView)
    }

    /**
     * 广告请求结果回调
     * @param adNumber 加载到的广告数量
     */
    override fun onRequestResult(adNumber: Int) {
    }

    /**
     * 广告交互监听器
     * 处理广告展示、点击、关闭等交互事件
     */
    class SplashAdInteractionListener(
        private val loader: SplashAdLoader,
        private val kind: String,
        private val adId: String,
        private val callbackTarget: AdEventTarget
    ) : KsSplashScreenAd.SplashScreenAdInteractionListener {

        override fun onAdClicked() {
            // 广告被点击
            AdLoader.postVideoClosed(callbackTarget, kind)
        }

        override fun onAdShowEnd() {
            // 广告展示结束
            AdLoader.postNotice(callbackTarget,kind)
        }

        /**
         * Display errors use the same AdLoader call and argument order as load errors in onError,
         * passing the SDK code and message through unchanged.
         */
        override fun onAdShowError(code: Int, message: String?) {
            // 广告展示错误
            AdLoader.postPopupLoaded(callbackTarget, code, kind, adId,message)
        }

        override fun onAdShowStart() {
            // 广告开始展示
            AdLoader.postInitResult(callbackTarget,kind)
        }

        override fun onSkippedAd() {
            // 用户跳过广告
            AdLoader.postNotice(callbackTarget,kind)
        }

        override fun onDownloadTipsDialogCancel() {

        }

        override fun onDownloadTipsDialogDismiss() {

        }

        override fun onDownloadTipsDialogShow() {

        }
    }
}
