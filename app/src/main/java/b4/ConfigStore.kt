package b4

import com.seldara.yedw.App
import prefs.SharedPrefs

/** App-wide string settings (the direct-link upload settings among them). */
object ConfigStore {
    @JvmStatic
    fun putString(key: String, value: String) = SharedPrefs.putString(App.instance, key, value)

    @JvmStatic
    fun getString(key: String): String? = SharedPrefs.getString(App.instance, key, null)

    @JvmStatic
    fun remove(key: String) = SharedPrefs.prefs(App.instance).edit().remove(key).apply()
}
