package update

import android.content.Context

/** Keeps the time of the last update prompt, in "system_config". */
object AdHelper {
    private const val KEY = "update_prompt_time"

    /** Milliseconds since the saved time. */
    @JvmStatic
    fun getElapsed(context: Context): Long =
        System.currentTimeMillis() -
            context.getSharedPreferences("system_config", Context.MODE_PRIVATE).getLong(KEY, 0L)

    @JvmStatic
    fun saveTime(context: Context, time: Long) {
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit().putLong(KEY, time).apply()
    }
}
