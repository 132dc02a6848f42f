/*
 * Reads the fixed menu background colour from the app's resources.
 */
package themes

import android.content.Context
import androidx.core.content.ContextCompat
import com.yystv.www.R

object ThemeColors {
    fun menuBackground(context: Context): Int = ContextCompat.getColor(context, R.color.menu_background_base)
}
