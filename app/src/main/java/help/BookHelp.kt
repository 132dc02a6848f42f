package help

import com.seldara.yedw.data.entities.BookChapter
import kotlin.math.abs

object BookHelp {
    /**
     * The reading chapter's index in a new table of contents: the chapter with the same title nearest
     * to the old index, else the old index scaled to the new size.
     */
    fun getDurChapter(title: String?, index: Int, oldSize: Int, chapters: List<BookChapter>): Int {
        if (chapters.isEmpty()) return 0
        val near = chapters.indices.filter { chapters[it].title == title }.minByOrNull { abs(it - index) }
        if (near != null) return near
        val scaled = if (oldSize > 0) index * chapters.size / oldSize else index
        return scaled.coerceIn(0, chapters.size - 1)
    }
}
