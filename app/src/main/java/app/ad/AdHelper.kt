package app.ad

import android.app.Activity
import ads.AdManager

/** Ends the ad the activity asked for: AdManager stops reporting to it. */
object AdHelper {
    @JvmStatic
    fun reset(activity: Activity) {
        AdManager.setListener(null)
    }
}
