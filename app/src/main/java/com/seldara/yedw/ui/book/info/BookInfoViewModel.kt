/*
 * Holds one book for the book info screen. initData fills bookData from the shelf row for the
 * intent's "bookUrl", or else from the intent's extras, and sets inBookshelf by whether that row
 * was found. refreshBook and loadChapterList read the chapter list again on a background job and
 * post the book with its new totalChapterNum, going through ChapterIndexUpdate when chapters
 * exist. addToBookshelf and delBook act on bookData.value directly, so they do nothing until
 * initData has posted a book.
 */
package com.seldara.yedw.ui.book.info

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bookinfo.ChapterIndexUpdate
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope
import java.io.File

class BookInfoViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val bookData = MutableLiveData<Book>()
    /**
     * bookLiveData is the same object as bookData, so posting to either reaches the same
     * observers.
     */
    @JvmField val bookLiveData = bookData
    val book: LiveData<Book> get() = bookData
    @JvmField val chaptersLiveData = MutableLiveData<List<BookChapter>>()
    @JvmField var inBookshelf = false
    /**
     * Set true when refreshBook starts and back to false once its job has reloaded the chapters.
     */
    @JvmField var busy = false

    /** The book of the shelf with the intent's "bookUrl", else one made from the intent's extras. */
    fun initData(intent: Intent) = execute {
        // A missing "bookUrl" becomes the empty string, which is then looked up like any other
        // url.
        val url = intent.getStringExtra("bookUrl") ?: ""
        val book = appDb.bookDao.getBook(url)
        inBookshelf = book != null
        bookData.postValue(book ?: Book().apply {
            bookUrl = url
            name = intent.getStringExtra("name") ?: ""
            author = intent.getStringExtra("author") ?: ""
            origin = intent.getStringExtra("origin") ?: ""
            intro = intent.getStringExtra("intro")
        })
    }

    /** Reads the book and its table of contents again; onDone on the main thread. */
    fun refreshBook(onDone: () -> Unit) {
        val book = bookData.value ?: return
        busy = true
        execute {
            // If the row is no longer on the shelf, the in-memory book is used instead.
            val fresh = appDb.bookDao.getBook(book.bookUrl) ?: book
            loadChapters(fresh)
            busy = false
        }.success = AppScope.Callback(null) { _, _ -> onDone() }
    }

    /**
     * changeDurChapterIndex is not read here; scope picks where the job runs, and onDone is
     * attached as the job's success callback.
     */
    fun loadChapterList(book: Book, changeDurChapterIndex: Boolean, scope: CoroutineScope, onDone: (() -> Unit)?) {
        execute(scope) { loadChapters(book) }.success = AppScope.Callback(null) { _, _ -> onDone?.invoke() }
    }

    private suspend fun loadChapters(book: Book) {
        val chapters = appDb.bookChapterDao.getChapterList(book.bookUrl)
        // The stored count is read before it is overwritten, so ChapterIndexUpdate can compare old
        // and new; for example, 120 stored and 130 read gives oldTocSize 120 and totalChapterNum
        // 130.
        val oldTocSize = book.totalChapterNum
        book.totalChapterNum = chapters.size
        // With no chapters the book is posted as it is, now with totalChapterNum 0.
        if (chapters.isEmpty()) bookData.postValue(book)
        else ChapterIndexUpdate(book, chapters, oldTocSize, this).update()
    }

    fun addToBookshelf() {
        val book = bookData.value ?: return
        // The time is stamped before the insert, so the new shelf row carries it.
        book.durChapterTime = System.currentTimeMillis()
        appDb.bookDao.insert(book)
        inBookshelf = true
    }

    /** Takes the book off the shelf; with deleteOriginal a local book's file goes too. */
    fun delBook(deleteOriginal: Boolean) {
        val book = bookData.value ?: return
        appDb.bookDao.delete(book)
        appDb.bookChapterDao.delByBook(book.bookUrl)
        inBookshelf = false
        if (deleteOriginal && book.isLocalBook) {
            val uri = Uri.parse(book.bookUrl)
            // Content uris are deleted through DocumentFile; any other url is treated as a file
            // path, and the raw bookUrl is used when the uri has no path.
            if (uri.scheme == "content") DocumentFile.fromSingleUri(context, uri)?.delete()
            else File(uri.path ?: book.bookUrl).delete()
        }
    }
}
