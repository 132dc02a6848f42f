/*
 * Reads theme colours from the private "theme" preferences file and falls back to colour
 * resources; nothing here writes that file.
 */
package themes

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.yystv.www.R

/** Theme colours kept in the "theme" preferences, with the app's colours as defaults. */
object ThemeStore {
    fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    fun primaryColor(context: Context): Int =
        prefs(context).getInt("primary_color", ContextCompat.getColor(context, R.color.primary_base))

    fun backgroundColor(context: Context): Int =
        prefs(context).getInt("background_color", ContextCompat.getColor(context, R.color.background_base))

    /**
     * Unlike the other two, this never consults the stored preferences and always returns the
     * resource colour.
     */
    fun navigationBarColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.navigation_bar_base)
}
