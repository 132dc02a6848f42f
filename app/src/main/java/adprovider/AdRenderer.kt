package adprovider

import android.widget.FrameLayout

/**
 * Puts one provider's loaded feed/native ad into a FrameLayout (bf.AdRenderer points here).
 */
abstract class AdRenderer {
    abstract fun showAd(adProviderType: String, ad: Any?, layout: FrameLayout)
}
