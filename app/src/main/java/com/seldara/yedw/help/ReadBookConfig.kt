package com.seldara.yedw.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.yedw.App
import prefs.SharedPrefs

/**
 * The reader's style presets: a list of [Config] and the index in use, kept in the default prefs
 * as JSON under "readConfig" (the list) and the int "readStyleSelect".
 */
object ReadBookConfig {
    private const val KEY_LIST = "readConfig"
    private const val KEY_SELECT = "readStyleSelect"

    @JvmStatic
    val configList: ArrayList<Config> = load()

    /** The background of the style in use; set by upBg. */
    var bg: Drawable? = null

    var styleSelect: Int
        get() = SharedPrefs.getInt(App.instance, 0, KEY_SELECT).coerceIn(0, configList.size - 1)
        set(value) = SharedPrefs.putInt(App.instance, value, KEY_SELECT)

    val durConfig: Config get() = configList[styleSelect]

    var textSize: Int
        get() = durConfig.textSize
        set(value) { durConfig.textSize = value }
    var pageAnim: Int
        get() = durConfig.curPageAnim()
        set(value) = durConfig.setCurPageAnim(value)
    var lineSpacingExtra: Int
        get() = durConfig.lineSpacingExtra
        set(value) { durConfig.lineSpacingExtra = value }
    var paragraphSpacing: Int
        get() = durConfig.paragraphSpacing
        set(value) { durConfig.paragraphSpacing = value }
    var paddingLeft: Int
        get() = durConfig.paddingLeft
        set(value) { durConfig.paddingLeft = value }
    var paddingRight: Int
        get() = durConfig.paddingRight
        set(value) { durConfig.paddingRight = value }
    var paddingTop: Int
        get() = durConfig.paddingTop
        set(value) { durConfig.paddingTop = value }
    var paddingBottom: Int
        get() = durConfig.paddingBottom
        set(value) { durConfig.paddingBottom = value }
    var textFont: String
        get() = SharedPrefs.getString(App.instance, "textFont", "") ?: ""
        set(value) = SharedPrefs.putString(App.instance, "textFont", value)
    var titleMode: Int
        get() = durConfig.titleMode
        set(value) { durConfig.titleMode = value }
    var autoReadSpeed: Int
        get() = SharedPrefs.getInt(App.instance, 10, "autoReadSpeed")
        set(value) = SharedPrefs.putInt(App.instance, value, "autoReadSpeed")

    private fun load(): ArrayList<Config> {
        val json = SharedPrefs.getString(App.instance, KEY_LIST, null)
        val list: ArrayList<Config>? = json?.let {
            runCatching { Gson().fromJson<ArrayList<Config>>(it, object : TypeToken<ArrayList<Config>>() {}.type) }.getOrNull()
        }
        return if (list.isNullOrEmpty()) defaults() else list
    }

    /** The presets: paper, green, parchment, blue-grey and dark. */
    fun defaults(): ArrayList<Config> = arrayListOf(
        Config("默认", "#FFF5F5F5", "#FF3E3D3B"),
        Config("护眼", "#FFC7EDCC", "#FF2B3A2E"),
        Config("羊皮纸", "#FFEFE2C2", "#FF4A3B24"),
        Config("浅蓝", "#FFDCE6EF", "#FF27323D"),
        Config("夜间", "#FF1F1F1F", "#FFADADAD")
    )

    /** Writes the style list and the index in use. */
    fun save() {
        SharedPrefs.putString(App.instance, KEY_LIST, Gson().toJson(configList))
    }

    /** Rebuilds [bg] from the style in use. */
    fun upBg() {
        val metrics = App.instance.resources.displayMetrics
        bg = durConfig.curRealBgDrawable(metrics.widthPixels, metrics.heightPixels)
    }

    /** Puts the presets back and selects the first. */
    fun reset() {
        configList.clear()
        configList.addAll(defaults())
        styleSelect = 0
        save()
    }

    /** One style: background and text colours, text size, spacing, paddings and page animation. */
    class Config(
        var name: String = "",
        var bgStr: String = "#FFF5F5F5",
        var textColor: String = "#FF3E3D3B",
        var pageAnim: Int = 0,
        var textSize: Int = 20,
        var letterSpacing: Float = 0.1f,
        var lineSpacingExtra: Int = 12,
        var paragraphSpacing: Int = 12,
        var titleMode: Int = 0,
        var titleTopSpacing: Int = 0,
        var titleBottomSpacing: Int = 0,
        var paragraphIndent: String = "　　",
        var paddingBottom: Int = 6,
        var paddingLeft: Int = 30,
        var paddingRight: Int = 30,
        var paddingTop: Int = 6,
        var headerPaddingBottom: Int = 0,
        var headerPaddingLeft: Int = 16,
        var headerPaddingRight: Int = 16,
        var headerPaddingTop: Int = 0,
        var footerPaddingBottom: Int = 6,
        var footerPaddingLeft: Int = 16,
        var footerPaddingRight: Int = 16,
        var footerPaddingTop: Int = 6,
        var showHeaderLine: Boolean = false,
        var showFooterLine: Boolean = true
    ) {
        fun setCurPageAnim(anim: Int) { pageAnim = anim }
        fun curPageAnim(): Int = pageAnim
        fun curBgColor(): Int = Color.parseColor(bgStr)
        fun curTextColor(): Int = Color.parseColor(textColor)

        /** The background as a drawable of the given size. */
        fun curRealBgDrawable(width: Int, height: Int): Drawable =
            ColorDrawable(curBgColor()).apply { setBounds(0, 0, width, height) }
    }

    /** Deletes the style in use unless only the presets are left; true when one was deleted. */
    fun deleteDur(): Boolean {
        if (configList.size <= defaults().size) return false
        configList.removeAt(styleSelect)
        styleSelect = 0
        save()
        return true
    }
}
