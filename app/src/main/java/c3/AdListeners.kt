package c3

/**
 * The provider-side ad listeners, one family: each provider load listener reports to one of these
 * through AdLoader's post helpers, on the main thread. The other names this family had in the tree
 * (ad.listener.*, ads.callback.*, callback.*, adevent.*, adlistener.*, feed.*) point here.
 */
interface AdEventListener {
    fun onRequestStart(adProviderType: String)
    fun onRequestFail(adProviderType: String, message: String?)
}

/** Interstitial events. */
interface AdCallback : AdEventListener {
    fun onRequestSuccess(adProviderType: String)
    fun onAdShow(adProviderType: String)
    fun onAdClick(adProviderType: String)
    fun onAdClose(adProviderType: String)
}

/** Splash events. */
interface AdEventTarget : AdEventListener {
    fun onRequestSuccess(adProviderType: String)
    fun onExposure(adProviderType: String)
    fun onAdClicked(adProviderType: String)
    fun onAdDismissed(adProviderType: String)
}

/** Reward video events. */
interface AdProviderListener : AdEventListener {
    fun onRequestSuccess(adProviderType: String)
    fun onAdShow(adProviderType: String)
    fun onExposure(adProviderType: String)
    fun onAdClicked(adProviderType: String)
    fun onVideoComplete(adProviderType: String)
    fun onRewardVerify(adProviderType: String)
    fun onVideoCached(adProviderType: String)
    fun onAdClose(adProviderType: String)
}

/** Express feed / native events; ad is the provider's ad object. */
interface ExpressFeedListener : AdEventListener {
    fun onAdsLoaded(adProviderType: String, ads: List<*>)
    fun onExposure(ad: Any?, adProviderType: String)
    fun onRenderSuccess(ad: Any?, adProviderType: String)
    fun onRenderFail(ad: Any?, adProviderType: String)
    fun onClick(ad: Any?, adProviderType: String)
    fun onClose(ad: Any?, adProviderType: String)
}
