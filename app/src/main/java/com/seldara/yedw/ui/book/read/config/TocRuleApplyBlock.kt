/*
 * A suspending block that splits the open book again with one TXT TOC rule. It replaces the stored
 * chapters and the reader's in-memory list, then reloads the current chapter. With no open book it
 * does nothing.
 */
package com.seldara.yedw.ui.book.read.config

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.help.BookHelp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import reader.ReadAloudController

/** Splits the open TXT book again with [rule], stores the new chapter list and reloads the chapter read. */
class TocRuleApplyBlock(private val rule: TxtTocRule, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val book = ReadAloudController.book ?: return
        val list = BookHelp.getChapterList(book, listOf(rule))
        // The old chapters are deleted before the insert so that none from the previous split
        // remain.
        appDb.bookChapterDao.delByBook(book.bookUrl)
        appDb.bookChapterDao.insert(*list.toTypedArray())
        ReadAloudController.chapters = list
        // The index is kept inside the new list: reading chapter 40 of a book now split into 30
        // chapters moves to chapter 29.
        ReadAloudController.chapterIndex = ReadAloudController.chapterIndex.coerceIn(0, list.size - 1)
        ReadAloudController.loadContent(true, null)
    }
}
