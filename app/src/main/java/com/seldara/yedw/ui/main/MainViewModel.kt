package com.seldara.yedw.ui.main

import android.app.Application
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import java.util.concurrent.ConcurrentHashMap

/** Shelf work shared by the main screen's pages: the URLs of the books on the shelf, and removal. */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /** URLs of the books on the shelf, kept up to date with the book table. */
    val bookUrls: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        execute {
            appDb.bookDao.flowAll().collect { books ->
                bookUrls.retainAll(books.map { it.bookUrl }.toSet())
                books.forEach { bookUrls.add(it.bookUrl) }
            }
        }
    }

    fun deleteBook(book: Book) {
        execute { appDb.bookDao.delete(book) }
    }
}
