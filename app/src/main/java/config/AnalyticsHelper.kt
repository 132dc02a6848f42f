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

    /** The reader's night mode: the same flag as the night theme. */
    @JvmStatic
    fun isNightMode(): Boolean = isNightTheme()

    @JvmStatic
    fun setNightMode(night: Boolean) = SharedPrefs.putBoolean(App.instance, "isNightTheme", night)

    @JvmStatic
    fun setNightTheme(night: Boolean) = setNightMode(night)

    /** Whether the reader's sheets show the dimming mask over the page ("maskLight"). */
    @JvmStatic
    val isMaskLightEnabled: Boolean
        get() = SharedPrefs.getBoolean(App.instance, "maskLight", false)

    /** The reader's brightness, 0..255 (pref "light"). */
    @JvmStatic
    var lightValue: Int
        get() = SharedPrefs.getInt(App.instance, 100, "light")
        set(value) = SharedPrefs.putInt(App.instance, value, "light")

    /** Screen orientation of the reader, "0".."3" (system, portrait, landscape, sensor). */
    @JvmStatic
    fun getScreenOrientation(): String? = SharedPrefs.getString(App.instance, "screenOrientation", "0")

    @JvmStatic
    fun setScreenOrientation(mode: String) = SharedPrefs.putString(App.instance, "screenOrientation", mode)

    /** The read-aloud speech rate, 10 = normal (pref "ttsSpeechRate"). */
    @JvmStatic
    fun getTtsSpeechRate(): Int = SharedPrefs.getInt(App.instance, 10, "ttsSpeechRate")

    /** Where backups go and restores come from (pref "backupUri"). */
    @JvmStatic
    fun setBackupPath(path: String) = SharedPrefs.putString(App.instance, "backupUri", path)
}
