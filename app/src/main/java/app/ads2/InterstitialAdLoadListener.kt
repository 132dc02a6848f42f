/*
 * Handles an interstitial load started by AllianceAdProvider.showSplash, storing the loaded ad in
 * provider.interstitialAd so destroyAd can show it later. A null ad or an SDK error goes to
 * postRewardEarned: the null case with no code and the R.string.ks_ad_null text, the error case
 * with the SDK's code and message. After a successful load is reported, an
 * InterstitialAdEventListener is attached that forwards clicks, shows, skips, dismissals and
 * playback errors to AdLoader.
 */
package app.ads2

import android.app.Activity

import ad.callback.AdLoader

import b3.AdListenerBuilder

import c3.AdCallback

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.yystv.www.R

class InterstitialAdLoadListener(
    private val provider: AllianceAdProvider,
    private val adProviderType: String,
    private val alias: String,
    callback: AdListenerBuilder,
    private val activity: Activity
) : SAInterstitialAdLoadListener {

    /**
     * Holds the builder as the AdCallback type that every AdLoader call here takes.
     */
    private val listener: AdCallback = callback

    override fun onInterstitialAdLoad(loadedAd: SAInterstitialAd?) {
        if (loadedAd == null) {
            val msg = activity.getString(R.string.ks_ad_null)
            AdLoader.postRewardEarned(listener, null, adProviderType, alias, msg)
            return
        }
        // Stored before the load is reported, so code reached from postVideoLoaded already finds
        // the ad in interstitialAd.
        provider.interstitialAd = loadedAd
        loadedAd.eCPM
        AdLoader.postVideoLoaded(listener, adProviderType, alias)
        loadedAd.setInterstitialAdInteractionListener(
            InterstitialAdEventListener(provider, adProviderType, listener, loadedAd, alias)
        )
    }

    override fun onError(code: Int, message: String?) {
        AdLoader.postRewardEarned(listener, code, adProviderType, alias, message)
    }

    override fun onResourceLoad() {
    }

    class InterstitialAdEventListener(
        private val provider: AllianceAdProvider,
        private val adProviderType: String,
        private val listener: AdCallback,
        private val ad: SAInterstitialAd,
        private val alias: String
    ) : SAInterstitialAdInteractionListener {

        override fun onAdClick() {
            AdLoader.postInterstitialClosed(listener, adProviderType)
        }

        override fun onAdDismiss() {
            // Reports the dismissal first, then releases the ad with destroy.
            AdLoader.postInterstitialFailed(listener, adProviderType)
            ad.destroy()
        }

        override fun onAdError(code: Int, message: String) {
            AdLoader.postRewardEarned(listener, code, adProviderType, alias, message)
        }

        override fun onAdShow() {
            AdLoader.postNativeClicked(listener, adProviderType)
        }

        override fun onSkippedVideo() {
            // A skip reports through the same call as a dismissal but leaves the ad undestroyed.
            AdLoader.postInterstitialFailed(listener, adProviderType)
        }

    }
}
