package appconfig

import com.seldara.yedw.App
import prefs.SharedPrefs

/** Settings screen values, kept in the default preferences. */
object AnalyticsHelper {
    @JvmStatic
    fun getBooksUri(): String? = SharedPrefs.getString(App.instance, "booksUri", null)

    @JvmStatic
    fun getDownloadNum(): Int = SharedPrefs.getInt(App.instance, 32, "downloadNum")

    @JvmStatic
    fun getShadow(): Int = SharedPrefs.getInt(App.instance, 0, "shadow")

    @JvmStatic
    fun getThreadCount(): Int = SharedPrefs.getInt(App.instance, 16, "threadCount")

    /** Restores the stored download settings to [settings]. */
    @JvmStatic
    fun updateDefault(settings: common.DownloadSettings) = SharedPrefs.putInt(App.instance, settings.downloadNum, "downloadNum")
}
