/*
 * Returns a Context with the user's saved language and font scale applied, falling back to the
 * system configuration for either when no usable value is stored.
 */
package app.base

import android.content.Context
import android.os.Build
import android.os.LocaleList
import prefs.SharedPrefs
import utils.sysConfiguration
import java.util.Locale

object LocaleWrapper {

    fun wrap(context: Context): Context {
        val config = context.resources.configuration

        // 1. 决定 locale：优先用户设置，否则跟随系统
        val locale = when (SharedPrefs.getString(context, "language", null)) {
            "en" -> Locale.ENGLISH
            "zh" -> Locale.SIMPLIFIED_CHINESE
            "tw" -> Locale.TRADITIONAL_CHINESE
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                // This branch takes null, an unset value or any unknown code, and follows the
                // first system locale.
                sysConfiguration.locales[0]
            else
                @Suppress("DEPRECATION") sysConfiguration.locale
        }

        // 2. 一次性设置 locale / locales
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)             // 单值
            config.setLocales(LocaleList(locale)) // 令列表仅含自定义语言
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }

        // 3. 字体缩放：超出 0.8~1.6 时使用系统值
        val scale = SharedPrefs.getInt(context, 0, "fontScale") / 10f
        // The pref holds the scale times ten: 12 gives 1.2, which is in range and used. The
        // default 0 gives 0.0, which is out of range, so the system scale applies.
        config.fontScale = if (scale in 0.8f..1.6f) scale
        else sysConfiguration.fontScale

        // 4. 返回包装后的 Context
        return context.createConfigurationContext(config)
    }
}
