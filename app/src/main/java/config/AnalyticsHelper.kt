package config

import com.seldara.yedw.App
import prefs.SharedPrefs

/** App settings read from the default preferences. */
object AnalyticsHelper {
    @JvmStatic
    fun isNightTheme(): Boolean = SharedPrefs.getBoolean(App.instance, "isNightTheme", false)

    /** Chinese script conversion of the text: 0 none, 1 to simplified, 2 to traditional. */
    @JvmStatic
    fun convertMode(): Int = SharedPrefs.getInt(App.instance, 0, "chineseConverterType")

    /** Whether Cronet's native library is not to be downloaded and loaded. */
    @JvmStatic
    val cronetLoaderDisabled: Boolean
        get() = SharedPrefs.getBoolean(App.instance, "cronetLoaderDisabled", false)
}
