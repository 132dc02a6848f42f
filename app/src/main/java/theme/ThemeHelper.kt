package theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeHelper {
    @JvmStatic
    fun primaryColor(context: Context): Int {
        val value = TypedValue()
        // Resolves references through to the colour; if the theme lacks the attribute, data stays
        // 0.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
