package sourcecheck

import android.content.Context
import com.seldara.yedw.App
import prefs.SharedPrefs

/** What a book-source check looks at, and for how long; and whether a check is running. */
object SourceCheckManager {
    @JvmField
    val instance = this

    @JvmStatic
    var checking = false

    @JvmStatic
    var timeout: Long
        get() = SharedPrefs.prefs(App.instance).getLong("checkSourceTimeout", 180000L)
        set(value) = SharedPrefs.prefs(App.instance).edit().putLong("checkSourceTimeout", value).apply()

    private fun flag(key: String) = SharedPrefs.getBoolean(App.instance, key, true)

    @JvmStatic val checkSearch get() = flag("checkSearch")
    @JvmStatic val checkDiscovery get() = flag("checkDiscovery")
    @JvmStatic val checkInfo get() = flag("checkInfo")
    @JvmStatic val checkCategory get() = flag("checkCategory")
    @JvmStatic val checkContent get() = flag("checkContent")

    /** One line telling the timeout (seconds) and the parts checked. */
    @JvmStatic
    fun summary(): Any = buildString {
        append("timeout ${timeout / 1000}s")
        if (checkSearch) append(", search")
        if (checkDiscovery) append(", discovery")
        if (checkInfo) append(", info")
        if (checkCategory) append(", category")
        if (checkContent) append(", content")
    }

    /** Stops a running check. */
    fun stop(context: Context) {
        checking = false
    }
}
