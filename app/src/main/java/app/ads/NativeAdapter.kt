/*
 * Starts an AnyThink native ad request from the showInterstitial override, with results delivered
 * to NativeAdListener, and treats any NativeAd instance as ready.
 */
package app.ads

import ads.config.AdUnitIds
import b3.AdSettingsBuilder
import android.app.Activity
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd

abstract class NativeAdapter : BaseAdapter() {

    override fun showInterstitial(
        activity: Activity,
        placementId: String,
        alias: String,
        count: Int,
        listener: AdSettingsBuilder
    ) {
        var adNative : ATNative
        nativeLoadStart(listener, placementId, alias)
        // The ATNative lives only in this local, so results reach the adapter only through
        // NativeAdListener.
        adNative = ATNative(
            activity, AdUnitIds.ids[alias],
            NativeAdListener(this@NativeAdapter, placementId, alias, listener)
        )
        adNative.makeAdRequest()

    }

    /**
     * True only for a NativeAd; null or any other type gives false.
     */
    override fun isReady(ad: Any?) = ad is NativeAd

}
