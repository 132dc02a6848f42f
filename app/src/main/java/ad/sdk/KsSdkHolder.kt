package ad.sdk

import com.kwad.sdk.api.KsLoadManager

/**
 * The Kuaishou SDK once started (by ads.AdManager) and its scene ids by ad alias. kssdk.KsSdkHolder
 * and i3.KsSdkHolder point here.
 */
object KsSdkHolder {
    var loadManager: KsLoadManager? = null

    val sceneIds = mutableMapOf<String, Long>()

    /** Null until the SDK is started. */
    val sdk: Any?
        get() = loadManager
}
