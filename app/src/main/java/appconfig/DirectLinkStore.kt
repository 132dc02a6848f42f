package appconfig

import com.seldara.yedw.App
import prefs.SharedPrefs

/** The direct-link upload settings, kept in the default preferences. */
object DirectLinkStore {
    @JvmStatic
    fun remove(key: String) {
        SharedPrefs.prefs(App.instance).edit().remove(key).apply()
    }
}
