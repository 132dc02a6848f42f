package com.seldara.yedw.ui.book.read.page

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import com.seldara.yedw.help.ReadBookConfig

/**
 * The page: shows one page of the chapter text in the style of ReadBookConfig (text size, line
 * and paragraph spacing, paddings, colours, page animation). Page animation 3 (scroll) shows the
 * whole chapter to scroll through; the others turn pages with a cover, slide, flip or no animation.
 */
class ReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var chapterText: String = ""
        private set
    var pages: List<String> = listOf("")
        private set
    var pageIndex = 0
        private set
    val scrollMode: Boolean get() = ReadBookConfig.pageAnim == 3

    private fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), resources.displayMetrics).toInt()

    /** Applies the style in use. */
    fun upStyle() {
        val c = ReadBookConfig.durConfig
        setTextSize(TypedValue.COMPLEX_UNIT_SP, c.textSize.toFloat())
        setLineSpacing(dp(c.lineSpacingExtra) / 2f, 1f)
        letterSpacing = c.letterSpacing
        setPadding(dp(c.paddingLeft) / 2, dp(c.paddingTop), dp(c.paddingRight) / 2, dp(c.paddingBottom))
        setTextColor(c.curTextColor())
        ReadBookConfig.upBg()
        background = ReadBookConfig.bg
        if (ReadBookConfig.textFont.isNotEmpty()) runCatching { typeface = Typeface.createFromFile(ReadBookConfig.textFont) }
        isVerticalScrollBarEnabled = scrollMode
    }

    private var source: String? = null

    /** The pages follow the view's size: a new size lays the chapter out again at the same place. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (source == null) return
        // The text and place are read when the post runs: a chapter set meanwhile is kept.
        post { source?.let { setContent(it, pagePos) } }
    }

    /** Shows [text], on the page that holds char [pos]. */
    fun setContent(text: String, pos: Int = 0) {
        source = text
        chapterText = text.split("\n").filter { it.isNotBlank() }
            .joinToString("\n" + "\n".repeat(if (ReadBookConfig.paragraphSpacing > 12) 1 else 0)) {
                ReadBookConfig.durConfig.paragraphIndent + it.trim()
            }
        upStyle()
        pages = if (scrollMode) listOf(chapterText) else split(chapterText)
        var start = 0
        pageIndex = pages.indexOfFirst { p -> (start + p.length > pos).also { start += p.length } }.coerceAtLeast(0)
        showPage(null)
    }

    /** The char offset in the chapter of the page shown. */
    val pagePos: Int get() = pages.take(pageIndex).sumOf { it.length }

    private fun split(text: String): List<String> {
        val w = (if (width > 0) width else resources.displayMetrics.widthPixels) - paddingLeft - paddingRight
        val h = (if (height > 0) height else resources.displayMetrics.heightPixels) - paddingTop - paddingBottom
        if (w <= 0 || h <= 0 || text.isEmpty()) return listOf(text)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, w)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).build()
        val result = ArrayList<String>()
        var startLine = 0
        while (startLine < layout.lineCount) {
            val top = layout.getLineTop(startLine)
            var endLine = startLine
            while (endLine + 1 < layout.lineCount && layout.getLineBottom(endLine + 1) - top <= h) endLine++
            result += text.substring(layout.getLineStart(startLine), layout.getLineEnd(endLine))
            startLine = endLine + 1
        }
        return result
    }

    private fun showPage(anim: Animation?) {
        text = pages.getOrElse(pageIndex) { "" }
        scrollTo(0, 0)
        anim?.let { it.duration = 300; startAnimation(it) }
    }

    /** The animation of a page turn in the style's mode (0 cover, 1 slide, 2 simulation, 4 none). */
    private fun turnAnim(next: Boolean): Animation? {
        val from = if (next) 1f else -1f
        return when (ReadBookConfig.pageAnim) {
            0 -> TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f, 0, 0f, 0, 0f)
            1 -> TranslateAnimation(Animation.RELATIVE_TO_SELF, from / 2, Animation.RELATIVE_TO_SELF, 0f, 0, 0f, 0, 0f)
            2 -> AlphaAnimation(0.2f, 1f)
            else -> null
        }
    }

    /** Turns to the next page; false on the last page of the chapter. */
    fun nextPage(): Boolean {
        if (pageIndex >= pages.size - 1) return false
        pageIndex++
        showPage(turnAnim(true))
        return true
    }

    fun prevPage(): Boolean {
        if (pageIndex <= 0) return false
        pageIndex--
        showPage(turnAnim(false))
        return true
    }

    fun toLastPage() {
        pageIndex = pages.size - 1
        showPage(null)
    }
}
