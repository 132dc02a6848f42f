package config

import android.content.Context

/** The reader's header and footer: what a tip slot can show, and when the footer shows. */
object FooterModes {
    /** What one tip slot shows, by index: nothing, the chapter title, the time, the battery, the page, the progress, the book name. */
    @JvmStatic
    fun getTipList(): List<String> = listOf("无", "标题", "时间", "电量", "页数", "进度", "书名")

    /** When the footer shows, by mode value. */
    @JvmStatic
    fun getFooterModes(context: Context): LinkedHashMap<Int, String> =
        linkedMapOf(0 to "显示", 1 to "隐藏", 2 to "仅非全屏时显示")
}
