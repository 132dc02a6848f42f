package config

import com.seldara.yedw.App
import prefs.SharedPrefs

/** App settings read from the default preferences. */
object AppConfig {
    /** Keep-screen-on setting: "2" keeps the screen on while reading. */
    @JvmStatic
    fun getSetting(): String? = SharedPrefs.getString(App.instance, "keepScreen", null)
}
