package app.launch

import app.ad.AdProviderListener
import com.seldara.yedw.ui.welcome.WelcomeActivityNew

/**
 * The start screen's splash ad listener: when the ad is closed, or no provider has one, the start goes on
 * at once; a click leaves the app, so the start goes on when the screen comes back (shouldJump).
 */
class SplashAdListener(private val activity: WelcomeActivityNew) : AdProviderListener {
    override fun onAdStartRequest(adId: String) {}
    override fun onAdLoaded(adId: String) {}
    override fun onAdShow(adId: String) {}
    override fun onAdFailed(adId: String, error: String) {
        activity.updateLog("$adId: $error")
    }
    override fun onAdExpose(adId: String) {}
    override fun onAdClicked(adId: String) {
        activity.shouldJump = true
    }
    override fun onAdClose(adId: String) {
        activity.initPrefsAndDelay(0)
    }
    override fun onAdVideoCached(adId: String) {}
    override fun onAdVideoComplete(adId: String) {}
    override fun onAdRewardVerify(adId: String) {}
    override fun onAllFailed() {
        activity.initPrefsAndDelay(0)
    }
}
