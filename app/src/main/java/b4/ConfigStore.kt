package b4

import com.seldara.yedw.App
import prefs.SharedPrefs

/** App-wide settings written without a context at hand: the app's default preferences. */
object ConfigStore {
    @JvmStatic
    fun putString(key: String, value: String) = SharedPrefs.putString(App.instance, key, value)

    @JvmStatic
    fun remove(key: String) = SharedPrefs.prefs(App.instance).edit().remove(key).apply()
}
