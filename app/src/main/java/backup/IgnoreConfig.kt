package backup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.yedw.App
import prefs.SharedPrefs

/** What a restore leaves alone: one flag per key, kept in pref "restoreIgnore" as JSON. */
class IgnoreConfig {
    /** The parts of a backup a restore can skip. */
    @JvmField
    val keys = arrayOf(BOOKSHELF)

    /** The keys as the restore-ignore choice shows them. */
    val titles = arrayOf("书架")

    fun getMap(): MutableMap<String, Boolean> {
        val json = SharedPrefs.getString(App.instance, PREF_KEY, null) ?: return HashMap()
        return Gson().fromJson(json, object : TypeToken<HashMap<String, Boolean>>() {}.type)
    }

    fun save(map: Map<String, Boolean>) = SharedPrefs.putString(App.instance, PREF_KEY, Gson().toJson(map))

    fun isIgnored(key: String): Boolean = getMap()[key] == true

    companion object {
        const val BOOKSHELF = "bookshelf"
        private const val PREF_KEY = "restoreIgnore"
    }
}
