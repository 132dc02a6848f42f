package helpers

import android.content.Context

/** The total time spent on screens, in ms ("system_config"/"read_time"). */
object ReadTimePrefs {
    fun getTotalTime(context: Context): Long =
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).getLong("read_time", 0L)

    fun setTotalTime(context: Context, time: Long) {
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit().putLong("read_time", time).apply()
    }
}
