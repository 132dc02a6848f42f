package formatter

import com.seldara.yedw.App

object ErrorFormatter {
    /** What every request to the app's own servers sends along: the app's package and version. */
    fun requestParams(): Map<String, String> {
        val app = App.instance
        return mapOf(
            "package" to app.packageName,
            "versionName" to app.versionName,
            "versionCode" to app.versionCode.toString()
        )
    }
}
