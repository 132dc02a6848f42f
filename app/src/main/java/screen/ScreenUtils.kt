package screen

import android.content.Context
import main.MainUtils

object ScreenUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int = MainUtils.dpToPx(context, dp)

    /** The padding around the reader menu's title bar: 8 dp. */
    @JvmStatic
    fun getPadding(context: Context?): Int = dp2px(context, 8.0)
}
