package com.seldara.yedw.ui.book.read

import android.app.Application
import android.content.Intent
import app.read.listeners.readBookInit
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import reader.ReadAloudController

/** Loads the book named by the intent's "bookUrl" and hands it to ReadAloudController, at its saved place or the one the intent opens. */
class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    fun initData(intent: Intent) {
        val url = intent.getStringExtra("bookUrl") ?: return
        execute {
            val book = appDb.bookDao.getBook(url) ?: return@execute
            // "Go read" from a bookmark opens its chapter ("index") at its place ("chapterPos").
            if (intent.getBooleanExtra("openChapter", false)) {
                book.durChapterIndex = intent.getIntExtra("index", book.durChapterIndex)
                book.durChapterPos = intent.getIntExtra("chapterPos", book.durChapterPos)
            }
            ReadAloudController.resetData(book)
            readBookInit()
        }
    }

    /** The book of the search results handed back to the reader. */
    @JvmField
    var searchResultUrl: String? = null
}
