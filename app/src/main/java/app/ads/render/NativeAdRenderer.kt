/*
 * Shows only NativeExpressADView ads and ignores any other ad object. Pattern type 2 gets a media
 * listener before render, and the layout is emptied so that the ad view becomes its only child.
 */
package app.ads.render

import android.view.View
import android.widget.FrameLayout
import adprovider.AdRenderer
import adprovider.TypeParameterChecks
import com.qq.e.ads.nativ.NativeExpressADView

class NativeAdRenderer : AdRenderer() {

    override fun showAd(adProviderType: String, ad: Any?, layout: FrameLayout) {
        if (ad is NativeExpressADView) {
            val nativeExpressADView = ad as NativeExpressADView
            if (nativeExpressADView.boundData.adPatternType == 2) {
                nativeExpressADView.setMediaListener(TypeParameterChecks())
            }
            nativeExpressADView.render()
            if (layout.childCount > 0) {
                layout.removeAllViews()
            }
            layout.addView(ad as View)
        }
    }
}
