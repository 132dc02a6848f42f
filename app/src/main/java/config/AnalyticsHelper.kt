package config

import com.seldara.yedw.App
import prefs.SharedPrefs

/** App settings read from the default preferences. */
object AnalyticsHelper {
    @JvmStatic
    fun isNightTheme(): Boolean = SharedPrefs.getBoolean(App.instance, "isNightTheme", false)

    /** Whether Cronet's native library is not to be downloaded and loaded. */
    @JvmStatic
    val cronetLoaderDisabled: Boolean
        get() = SharedPrefs.getBoolean(App.instance, "cronetLoaderDisabled", false)
}
