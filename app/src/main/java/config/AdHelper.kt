package config

import android.content.Context

/** The reader's choices kept in "system_config": the male or female picks, and the shelf as a list or grid. */
object AdHelper {
    @JvmStatic
    fun isMale(context: Context): Boolean =
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).getBoolean("male_like", true)

    @JvmStatic
    fun isListMode(context: Context): Boolean =
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).getBoolean("is_list", false)
}
