package helpers

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import config.AnalyticsHelper
import prefs.SharedPrefs

/** Window and system-bar helpers. */
object WindowUtils {
    /** The chosen background image for the current day/night theme, or null. */
    fun getBackgroundPath(activity: Activity): String? = SharedPrefs.getString(
        activity, if (AnalyticsHelper.isNightTheme()) "backgroundImageNight" else "backgroundImage", null
    )

    fun setLightStatusBar(activity: Activity, isLight: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLight
    }

    fun setNavigationBarColor(color: Int, activity: Activity) {
        activity.window.navigationBarColor = color
    }
}
