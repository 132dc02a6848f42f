package analytics

import com.seldara.yedw.App
import prefs.SharedPrefs

/** Backup settings, kept in the default preferences. */
object AnalyticsHelper {
    @JvmStatic
    fun getWebDavDir(): String? = SharedPrefs.getString(App.instance, "webDavDir", null)
}
