package sourcecheck

import android.content.Context
import com.seldara.yedw.App
import prefs.SharedPrefs

/** What a book-source check looks at, and for how long; and whether a check is running. */
object SourceCheckManager {
    @JvmField
    val instance = this

    /** The one running flag, service.SourceCheckState's. */
    @JvmStatic
    var checking: Boolean
        get() = service.SourceCheckState.checking
        set(value) { service.SourceCheckState.checking = value }

    /** Read from the prefs once; the check-source settings set these fields, then save them. */
    @JvmField
    var timeout: Long = SharedPrefs.prefs(App.instance).getLong("checkSourceTimeout", 180000L)

    private fun flag(key: String) = SharedPrefs.getBoolean(App.instance, key, true)

    @JvmField var checkSearch = flag("checkSearch")
    @JvmField var checkDiscovery = flag("checkDiscovery")
    @JvmField var checkInfo = flag("checkInfo")
    @JvmField var checkCategory = flag("checkCategory")
    @JvmField var checkContent = flag("checkContent")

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
    fun stop(context: Context) = service.SourceCheckManager.stop(context)
}
