package screen

import android.content.Context
import main.MainUtils

object ScreenUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int = MainUtils.dpToPx(context, dp)
}
