package app.ad

/**
 * The app's ad listener: what ads.AdManager reports to the screen that asked for an ad. adId is the
 * provider type that the event came from.
 */
interface AdProviderListener {
    fun onAdStartRequest(adId: String)
    fun onAdLoaded(adId: String)
    fun onAdShow(adId: String)
    fun onAdFailed(adId: String, error: String)
    fun onAdExpose(adId: String)
    fun onAdClicked(adId: String)
    fun onAdClose(adId: String)
    fun onAdVideoCached(adId: String)
    fun onAdVideoComplete(adId: String)
    fun onAdRewardVerify(adId: String)
    fun onAllFailed()
}
