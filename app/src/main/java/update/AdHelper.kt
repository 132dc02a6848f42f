package update

import android.content.Context
import helpers.ReadTimePrefs

/**
 * The time spent on the app's screens (the total BaseActivity keeps) that the update prompt waits
 * for: a prompt shows once it passes "force_diff", and an optional prompt sets it back to 0.
 */
object AdHelper {
    @JvmStatic
    fun getElapsed(context: Context): Long = ReadTimePrefs.getTotalTime(context)

    @JvmStatic
    fun saveTime(context: Context, time: Long) {
        ReadTimePrefs.setTotalTime(context, time)
    }
}
