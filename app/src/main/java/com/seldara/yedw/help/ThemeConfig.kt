package com.seldara.yedw.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.utils.activity

/** Theme helpers. */
object ThemeConfig {
    /** A saved theme: its name, day or night, and its colours as "#rrggbb". */
    data class Config(
        var themeName: String,
        var isNightTheme: Boolean,
        var primaryColor: String,
        var accentColor: String,
        var backgroundColor: String,
        var bottomBackground: String
    )

    /** The saved themes (pref "themeConfig", a JSON list); a day and a night theme when none is saved. */
    @JvmStatic
    fun getConfigList(): List<Config> {
        val json = prefs.SharedPrefs.getString(com.seldara.yedw.App.instance, "themeConfig", null)
        if (json != null) {
            val type = object : com.google.gson.reflect.TypeToken<List<Config>>() {}.type
            return com.google.gson.Gson().fromJson(json, type)
        }
        return listOf(
            Config("白天", false, "#F4F5F7", "#4C8BF5", "#FFFFFF", "#F4F5F7"),
            Config("夜间", true, "#303030", "#4C8BF5", "#1E1E1E", "#303030")
        )
    }

    /** The background image at path, sampled down to about the screen size; null without a path. */
    fun loadBackground(context: Context, path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val metrics = context.resources.displayMetrics
        var sample = 1
        while (options.outWidth / (sample * 2) >= metrics.widthPixels &&
            options.outHeight / (sample * 2) >= metrics.heightPixels
        ) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    /** Shows the night mode in force on the activity behind [context]: its night mask. */
    fun applyDayNight(context: Context) {
        val activity = context as? BaseActivity<*> ?: View(context).activity as? BaseActivity<*>
        activity?.updateNightMask()
    }

    fun applyTheme(context: Context) = applyDayNight(context)
}
