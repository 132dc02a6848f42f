package theme

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.utils.activity

/** The reader's accent colour. */
object ColorScheme {
    @JvmStatic
    fun currentColor(context: Context): Int = ReadBookConfig.durConfig.curBgColor()
}

/** The colour of the reading page in use. */
object ReadColorHelper {
    @JvmStatic
    fun getBgColor(context: Context): Int = ReadBookConfig.durConfig.curBgColor()
}

/** Status-bar colour and icon shade of the activity behind a context. */
object StatusBarHelper {
    private fun activityOf(context: Context): Activity? = context as? Activity ?: View(context).activity

    @JvmStatic
    fun setColor(context: Context, color: Int) {
        activityOf(context)?.window?.statusBarColor = color
    }

    @JvmStatic
    fun setDarkMode(context: Context, dark: Boolean) {
        val decor = activityOf(context)?.window?.decorView ?: return
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (dark) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/** Builds the reader's menu colour (primary colour with alpha) and keeps it as [ColorBuilder.color]. */
class ColorBuilder {
    private var primary = Color.WHITE
    private var alpha = 255
    private var light = true

    fun setPrimaryColor(color: Int) = apply { primary = color }
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }
    fun setLight(light: Boolean) = apply { this.light = light }

    fun commit() {
        color = Color.argb(alpha, Color.red(primary), Color.green(primary), Color.blue(primary))
        isLight = light
    }

    companion object {
        var color = Color.WHITE
        var isLight = true
    }
}
