/*
 * Reports the result of an AnyThink native request through NativeAdapter.loadCallBack, which
 * serves both success and failure.
 */
package app.ads

import c3.ExpressFeedListener
import b3.AdSettingsBuilder
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

class NativeAdListener(
    private val owner: NativeAdapter,
    private val placementId: String,
    private val alias: String,
    listener: AdSettingsBuilder
) : ATNativeNetworkListener {
    private val listener: ExpressFeedListener = listener

    override fun onNativeAdLoaded() {
        // Success reuses the failure-shaped call, with code 0 and a fixed message.
        owner.loadCallBack(listener,0,placementId,alias,"请求成功，但是返回的list为空")
    }

    override fun onNativeAdLoadFail(p0: AdError?) {
        // Code and description become null if the SDK gives no error.
        owner.loadCallBack(listener,p0?.code?.toInt(),placementId,alias,p0?.desc)
    }
}
