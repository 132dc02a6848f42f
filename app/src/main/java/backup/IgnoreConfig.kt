package backup

import com.google.gson.Gson
import com.seldara.yedw.App
import prefs.SharedPrefs

/** The parts of a backup that a restore leaves alone (pref "restoreIgnore", a JSON map). */
class IgnoreConfig {
    @JvmField
    val keys = arrayOf("bookSource", "replaceRule", "rssSource", "ruleSub", "txtTocRule", "config")

    fun getMap(): MutableMap<String, Boolean> {
        val json = SharedPrefs.getString(App.instance, "restoreIgnore", null) ?: return HashMap()
        @Suppress("UNCHECKED_CAST")
        return Gson().fromJson(json, HashMap::class.java) as HashMap<String, Boolean>
    }

    fun save(map: Map<String, Boolean>) = SharedPrefs.putString(App.instance, "restoreIgnore", Gson().toJson(map))

    fun isIgnored(key: String) = getMap()[key] == true
}
