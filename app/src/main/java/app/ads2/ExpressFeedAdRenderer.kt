/*
 * Renders a loaded express feed ad into a container: non-feed objects are ignored, old children
 * are cleared, and ExpressFeedInteractionListener adds the view once rendering succeeds.
 */
package app.ads2

import android.widget.FrameLayout

import adprovider.AdRenderer

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd

class ExpressFeedAdRenderer : AdRenderer() {

    override fun showAd(
        adProviderType: String,
        feedAd: Any?,
        container: FrameLayout
    ) {
        val feedAd= feedAd as? SAExpressFeedAd ?: return
        feedAd.render()
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        feedAd.setExpressFeedAdInteractionListener(ExpressFeedInteractionListener(container))
    }
}
