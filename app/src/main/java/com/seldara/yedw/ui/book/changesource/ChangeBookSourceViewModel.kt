package com.seldara.yedw.ui.book.changesource

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.SearchBook
import coroutine.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/** The same book (name and author) as other sources have it, from the search results. */
class ChangeBookSourceViewModel(application: Application) : BaseViewModel(application) {
    /** The running searches. */
    class SearchTasks {
        @JvmField val jobs = HashSet<Job>()
        fun cancelAll() {
            synchronized(jobs) { jobs.toList().also { jobs.clear() } }.forEach { it.cancel() }
        }
    }

    @JvmField val searchTasks = SearchTasks()
    @JvmField val searchBooks = MutableLiveData<List<SearchBook>>()
    @JvmField val chapters = MutableLiveData<List<BookChapter>>()
    @JvmField var chapterTitle = ""
    var name = ""
    var author = ""

    /** Lists the sources whose name holds the filter. */
    fun startSearch(filter: String = "") {
        searchTasks.cancelAll()
        val job = execute {
            val list = appDb.searchBookDao.getSearchBooks(name, author).filter { it.originName.contains(filter) }
            ensureActive()
            searchBooks.postValue(list)
        }.job
        synchronized(searchTasks.jobs) { searchTasks.jobs.add(job) }
        job.invokeOnCompletion { synchronized(searchTasks.jobs) { searchTasks.jobs.remove(job) } }
    }

    /** The table of contents the source has for the book. */
    fun loadToc(searchBook: SearchBook) = execute {
        chapters.postValue(appDb.bookChapterDao.getChapterList(searchBook.bookUrl))
    }

    /** The shelf book (bookUrl) now reads from searchBook's source, keeping its progress. */
    fun changeTo(bookUrl: String, searchBook: SearchBook, onDone: (Book) -> Unit) {
        var book: Book? = null
        execute {
            val old = appDb.bookDao.getBook(bookUrl) ?: return@execute
            appDb.bookDao.delete(old)
            old.bookUrl = searchBook.bookUrl
            old.origin = searchBook.origin
            old.originName = searchBook.originName
            old.coverUrl = searchBook.coverUrl
            appDb.bookDao.insert(old)
            book = old
        }.success = AppScope.Callback(null) { _, _ -> book?.let(onDone) }
    }

    /** The thread pool of a running search, closed when the search is stopped. */
    @JvmField var searchPool: kotlinx.coroutines.ExecutorCoroutineDispatcher? = null
    /** True while a search runs. */
    @JvmField val searchStateData = MutableLiveData<Boolean>()
}
