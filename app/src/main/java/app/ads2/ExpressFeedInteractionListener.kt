/*
 * Receives express feed interaction events and reacts only to successful rendering, adding the
 * rendered view to the container given at construction; clicks, closes, shows and render failures
 * are ignored.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener

class ExpressFeedInteractionListener(
    container: FrameLayout
) : SAExpressFeedAdInteractionListener {

    private val container: ViewGroup = container

    override fun onAdClick() {}

    override fun onAdClose() {}

    override fun onAdShow() {}

    override fun onRenderFail(code: Int, msg: String?) {}

    override fun onRenderSuccess(view: View?) {
        container.addView(view)
    }
}
