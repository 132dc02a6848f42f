/*
 * Requests one Kuaishou splash ad for a slot and hands the result to SplashAdLoadListener, which
 * fills the container.
 */
package app.ads.kuaishou

import android.app.Activity
import android.view.ViewGroup
import ad.callback.AdLoader
import b3.AdLoadCallback
import com.kwad.sdk.api.KsScene
import com.yystv.www.R
import ad.sdk.KsSdkHolder

/**
 * showBanner looks up the scene id for adId in KsSdkHolder.sceneIds, using 0 when the id is
 * absent, and requests exactly one ad.
 */
abstract class SplashAdLoader : RewardVideoAdBase() {

    /**
     * 加载开屏广告
     * @param activity 上下文活动
     * @param adId 广告位ID
     * @param container 广告视图容器
     * @param callback 广告加载回调
     */
    override fun showBanner(activity: Activity, kind: String,adId: String,container: ViewGroup,callback: AdLoadCallback) {
        // This event is posted before the SDK check, so it comes ahead of the failure event when
        // no load manager exists.
        AdLoader.postSplashLoaded(callback, kind,adId)

        // 检查客户端是否初始化
        if(KsSdkHolder.loadManager == null){
            AdLoader.postPopupLoaded(callback, null, kind, adId,activity.getString(R.string.ks_init_failed))
            return
        }

        // 构建开屏广告请求参数
        val scene = KsScene.Builder(KsSdkHolder.sceneIds.get(adId)?:0).adNum(1).build()
        // 加载开屏广告
        KsSdkHolder.loadManager!!.loadSplashScreenAd(scene, SplashAdLoadListener(this, kind, adId, callback, activity, container))

    }

}
