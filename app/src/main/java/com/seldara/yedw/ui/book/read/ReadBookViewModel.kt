package com.seldara.yedw.ui.book.read

import android.app.Application
import android.content.Intent
import app.read.listeners.readBookInit
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import reader.ReadAloudController

/** Loads the book named by the intent's "bookUrl" and hands it to ReadAloudController. */
class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    fun initData(intent: Intent) {
        val url = intent.getStringExtra("bookUrl") ?: return
        execute {
            val book = appDb.bookDao.getBook(url) ?: return@execute
            ReadAloudController.resetData(book)
            readBookInit()
        }
    }

    /** The book of the search results handed back to the reader. */
    @JvmField
    var searchResultUrl: String? = null
}
