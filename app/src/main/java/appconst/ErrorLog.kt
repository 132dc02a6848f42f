package appconst

import android.util.Log

/** The app's error log. */
object ErrorLog {
    fun record(message: String, e: Throwable) {
        Log.e("ErrorLog", message, e)
    }
}
