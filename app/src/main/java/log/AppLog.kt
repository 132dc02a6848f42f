package log

import android.util.Log

/** The in-app log: time, message and error of each entry, newest first. */
object AppLog {
    val logs = ArrayList<Triple<Long, String, Throwable?>>()

    @JvmStatic
    @Synchronized
    fun put(message: String, throwable: Throwable?) {
        logs.add(0, Triple(System.currentTimeMillis(), message, throwable))
        Log.e("AppLog", message, throwable)
    }
}
