package app.ad

import android.util.Log

/** The ad log (tag "AdLogger"). */
object AdLogger {
    @JvmStatic
    fun info(message: String) {
        Log.i("AdLogger", message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("AdLogger", message)
    }
}
