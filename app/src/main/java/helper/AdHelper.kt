package helper

import android.content.Context

/** The reader's gender choice ("system_config"/"male_like", which the featured tab writes). */
object AdHelper {
    @JvmStatic
    fun isMaleLike(context: Context): Boolean = context.getSharedPreferences("system_config", 0).getBoolean("male_like", true)

    @JvmStatic
    fun isMale(context: Context): Boolean = isMaleLike(context)
}
