/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.interstitial

interface SAInterstitialAd {
    val eCPM: String?

    fun setInterstitialAdInteractionListener(listener: SAInterstitialAdInteractionListener?)

    fun setInterstitialAdVideoListener(listener: SAInterstitialAdVideoListener?)

    fun destroy()
}
