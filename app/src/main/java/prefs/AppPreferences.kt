package prefs

import com.seldara.yedw.App

/** The app's default preferences written without a context at hand (the app's own). */
object AppPreferences {
    @JvmStatic
    fun putLong(key: String, value: Long) = SharedPrefs.prefs(App.instance).edit().putLong(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SharedPrefs.prefs(App.instance).edit().putBoolean(key, value).apply()
}
