/*
 * Resolves a color resource to an ARGB int. It uses Context.getColor on API 23 and above, and the
 * older Resources.getColor below that.
 */
package app.ui

import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.seldara.yedw.App

object ColorUtils {

    @JvmStatic
    @ColorInt
    fun getCompatColor(app: App, @ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            app.getColor(colorRes)
        } else {
            app.resources.getColor(colorRes)
        }
    }
}
