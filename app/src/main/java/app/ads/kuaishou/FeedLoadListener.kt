/*
 * Forwards a feed-ad load result through AdLoader, tagged with the placement id and alias. An SDK
 * error or a null or empty list goes to postNativeLoaded with a message. A non-empty list goes
 * whole to postAdListLoaded.
 */
package app.ads.kuaishou

import ad.callback.AdLoader
import b3.AdSettingsBuilder
import c3.ExpressFeedListener
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager

class FeedLoadListener(
    private val owner: FeedAdBase,
    private val placementId: String,
    private val alias: String,
    callback: AdSettingsBuilder,
) : KsLoadManager.FeedAdListener {
    /**
     * This assignment compiles only because AdSettingsBuilder is a subtype of ExpressFeedListener.
     */
    private val callback: ExpressFeedListener = callback

    override fun onError(code: Int, msg: String) {
        AdLoader.postNativeLoaded(callback, code, placementId, alias, msg)
    }

    override fun onFeedAdLoad(list: MutableList<KsFeedAd>?) {
        if (list.isNullOrEmpty()) {
            // A null code is passed here because there is no SDK error code for an empty result.
            AdLoader.postNativeLoaded(callback, null, placementId, alias, "广告数据为空")
            return
        } else {
            AdLoader.postAdListLoaded(callback, placementId, alias, list)
        }
    }
}
