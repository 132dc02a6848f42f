/*
 * Handles a splash load started by AllianceAdProvider.showBanner and draws the splash into the
 * given container through the SAAllianceAd that made the request. SDK errors, timeouts and a null
 * splash all go to postPopupLoaded, with the SDK's code, -1 and 0 respectively. On success a
 * SplashAdEventListener is attached for click, show, skip and time-over events, and the splash is
 * shown only when that SAAllianceAd is non-null.
 */
package app.ads2

import android.view.ViewGroup

import ad.callback.AdLoader
import d1.AdLogger

import b3.AdLoadCallback

import c3.AdEventTarget

import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.splash.SASplashAd
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener

class SplashAdLoadListener(
    private val provider: AllianceAdProvider,
    private val adProviderType: String,
    private val alias: String,
    callback: AdLoadCallback,
    private val ad: SAAllianceAd?,
    private val container: ViewGroup
) : SASplashAdLoadListener {

    private val listener: AdEventTarget = callback

    override fun onSplashAdLoad(splashAd: SASplashAd?) {
        if (splashAd == null) {
            AdLoader.postPopupLoaded(listener, 0, adProviderType, alias, "saSplashAdd对象为空")
            return
        }
        splashAd.eCPM
        splashAd.setSplashAdInteractionListener(SplashAdEventListener(provider, adProviderType, listener))
        if(ad != null) {
            // Clears container before showSplash draws into it; postPopupFailed runs only after
            // showing, never when ad is null.
            container.removeAllViews()
            ad.showSplash(container)
            AdLoader.postPopupFailed(listener, adProviderType, alias)
        }
    }

    override fun onError(code: Int, msg: String) {
        AdLoader.postPopupLoaded(listener, code, adProviderType, alias, msg)
    }

    override fun onTimeOut() {
        AdLoader.postPopupLoaded(listener, -1, adProviderType, alias, "加载超时")
    }

    override fun onResourceLoad() {
    }

    class SplashAdEventListener(
        private val provider: AllianceAdProvider,
        private val adProviderType: String,
        private val listener: AdEventTarget
    ) : SASplashAdInteractionListener {
        override fun onAdClick() {
            AdLoader.postVideoClosed(listener, adProviderType)
        }

        override fun onAdShow() {
            AdLogger.log("${adProviderType}: 广告成功展示")
            AdLoader.postInitResult(listener, adProviderType)
        }

        /**
         * Skip and time-over both end in the same postNotice call, so the receiver cannot tell
         * them apart.
         */
        override fun onAdSkip() {
            AdLoader.postNotice(listener, adProviderType)
        }

        override fun onAdTimeOver() {
            AdLoader.postNotice(listener, adProviderType)
        }
    }



}
