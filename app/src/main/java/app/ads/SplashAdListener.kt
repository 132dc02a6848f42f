package app.ads

import c3.AdEventTarget
import d1.AdLogger
import b3.AdLoadCallback
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

class SplashAdListener(
    private val owner: SplashAdapter,
    private val placementId: String,
    listener: AdLoadCallback,
    private val alias: String,
    private val activity: Activity,
    private val container: ViewGroup
) : ATSplashAdListener {
    private val listener: AdEventTarget = listener

    override fun onAdLoaded(p0: Boolean) {
        // A late load after the timeout has already been reported as a failure.
        if (p0) return
        // The ad is shown into the container before loaded is reported.
        owner.splashAd?.show(activity,container)
        owner.splashLoaded(listener,placementId,alias)
    }

    override fun onAdLoadTimeout() {
        // A timeout has no SDK error, so code -1 is reported.
        owner.splashLoadFail(listener,-1,placementId,alias,"加载超时")
    }

    override fun onNoAdError(p0: AdError?) {
        // Cleared before reporting, so the callback never sees a stale ad.
        owner.splashAd = null
        owner.splashLoadFail(listener,p0?.code?.toInt(),placementId,alias,p0?.desc)
    }

    override fun onAdShow(p0: ATAdInfo?) {
        AdLogger.logDebug("$placementId: 广告成功展示")
        owner.showSuccess(listener,placementId)
    }

    override fun onAdClick(p0: ATAdInfo?) {
        owner.videoClosed(listener,placementId)
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        // Cleared on dismiss, so a later load starts from null.
        owner.splashAd = null
        owner.bannerClosed(listener,placementId)
    }
}
