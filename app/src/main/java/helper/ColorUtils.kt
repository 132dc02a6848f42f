package helper

import android.graphics.Color

/** Colour helpers of the reader menu. */
object ColorUtils {
    /** Black or white, whichever reads better on [color]. */
    @JvmStatic
    fun contrastColor(color: Int): Int {
        val luma = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return if (luma > 153) Color.BLACK else Color.WHITE
    }

    /** [color]'s alpha as 0..255 scaled by [factor]. */
    @JvmStatic
    fun withAlpha(factor: Float, color: Int): Int = (Color.alpha(color) * factor).toInt().coerceIn(0, 255)
}
