package com.seldara.yedw.help

import android.net.Uri
import com.seldara.yedw.App
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.TxtTocRule
import d7.isContentScheme
import java.io.File
import kotlin.math.abs

/** Chapters and text of a book: a local TXT split by the TXT TOC rules, or a book from the book API. */
object BookHelp {

    /** The rule seeded when the database holds none: "第…章/回/节" titles. */
    const val DEFAULT_RULE = "^[ \\t　]*第[0-9零一二两三四五六七八九十百千万]+[章回节卷集][^\\n]{0,30}$"

    /** The enabled TXT TOC rules; the default rule is written (or enabled again) when none is enabled. */
    fun tocRules(): List<TxtTocRule> {
        val dao = appDb.txtTocRuleDao
        if (dao.enabled.isEmpty()) {
            dao.insert(TxtTocRule().apply { id = 0; name = "默认"; rule = DEFAULT_RULE; serialNumber = 0 })
        }
        return dao.enabled
    }

    /** The text of a local TXT book: its bookUrl is a path, a file:// URI (an imported book) or a content:// URI. */
    fun readText(book: Book): String {
        val uri = Uri.parse(book.bookUrl)
        val input = if (uri.isContentScheme()) App.instance.contentResolver.openInputStream(uri)!!
        else File(if (uri.scheme == "file") uri.path!! else book.bookUrl).inputStream()
        return input.use { String(it.readBytes(), charset(book.charset ?: "UTF-8")) }
    }

    /** The chapter list of a local TXT book: the first rule that finds titles splits it. */
    fun getChapterList(book: Book, rules: List<TxtTocRule> = tocRules()): List<BookChapter> {
        val text = readText(book)
        for (rule in rules) {
            val matches = Regex(rule.rule, RegexOption.MULTILINE).findAll(text).toList()
            if (matches.isEmpty()) continue
            return matches.mapIndexed { i, m ->
                BookChapter().apply {
                    title = m.value.trim()
                    url = "${book.bookUrl}#$i"
                    bookUrl = book.bookUrl
                    index = i
                    start = (m.range.last + 1).toLong()
                    end = if (i + 1 < matches.size) matches[i + 1].range.first.toLong() else text.length.toLong()
                }
            }
        }
        return listOf(BookChapter().apply {
            title = book.name; url = book.bookUrl; bookUrl = book.bookUrl
            start = 0L; end = text.length.toLong()
        })
    }

    /** The text of one chapter of a local TXT book. */
    fun getContent(book: Book, chapter: BookChapter): String {
        val text = readText(book)
        return text.substring(chapter.start?.toInt() ?: 0, chapter.end?.toInt() ?: text.length).trim()
    }

    /** [text] with the enabled replace rules applied in their order: those without a scope, or whose scope names the book. */
    fun replaceContent(book: Book, text: String): String =
        appDb.replaceRuleDao.enabled.filter { it.isValid && (it.scope.isNullOrBlank() || it.scope.contains(book.name)) }
            .fold(text) { t, rule -> if (rule.isRegex) t.replace(Regex(rule.pattern), rule.replacement) else t.replace(rule.pattern, rule.replacement) }

    /**
     * The index of the reading chapter in a new chapter list: the chapter with the same title
     * nearest to the old position (scaled to the new size), else the old index.
     */
    fun getDurChapter(title: String?, index: Int, oldSize: Int, newList: List<BookChapter>): Int {
        if (newList.isEmpty()) return index
        val guess = if (oldSize == 0) index else index * newList.size / oldSize
        val found = newList.withIndex().filter { it.value.title == title }
            .minByOrNull { abs(it.index - guess) }
        return found?.index ?: index.coerceIn(0, newList.size - 1)
    }
}
