package cache

import androidx.fragment.app.FragmentActivity
import app.base.HttpClientFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.Cache
import com.seldara.yedw.data.event.DownloadEvent
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import kotlin.coroutines.coroutineContext

/**
 * Caches a shelf book's chapters for reading offline: each chapter's text is fetched from its address and
 * kept in the caches table under [chapterKey]. A local book's text is on the device already, so its job fetches
 * nothing. Each job's state is posted on "cache_status" as a [DownloadEvent].
 */
object CacheBookManager {

    private val jobs = HashMap<String, Job>()

    fun chapterKey(bookUrl: String, index: Int) = "chapter:$bookUrl:$index"

    /** Caches the chapters of [book] with an index from [start] to [end]. */
    fun downloadBook(context: FragmentActivity, book: Book, start: Int, end: Int) {
        val previous = jobs.remove(book.bookUrl)?.also { it.cancel() }
        jobs[book.bookUrl] = AppScope.scope.launch {
            previous?.join()
            LiveEventBus.get<DownloadEvent>("cache_status").post(DownloadEvent(DownloadEvent.STARTED, book))
            val done = withContext(Dispatchers.IO) { runCatching { cacheChapters(book, start, end) }.isSuccess }
            jobs.remove(book.bookUrl)
            val status = if (done) DownloadEvent.FINISHED else DownloadEvent.FAILED
            LiveEventBus.get<DownloadEvent>("cache_status").post(DownloadEvent(status, book))
        }
    }

    private suspend fun cacheChapters(book: Book, start: Int, end: Int) {
        if (book.isLocalBook) return
        val client = HttpClientFactory.getClient()
        appDb.bookChapterDao.getChapterList(book.bookUrl)
            .filter { it.index in start..end && appDb.cacheDao.get(chapterKey(book.bookUrl, it.index)) == null }
            .forEach { chapter ->
                coroutineContext.ensureActive()
                client.newCall(Request.Builder().url(chapter.url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    val text = response.body!!.string()
                    coroutineContext.ensureActive()
                    appDb.cacheDao.insert(Cache().apply {
                        key = chapterKey(book.bookUrl, chapter.index)
                        value = text
                    })
                }
            }
    }

    /** Stops the book's cache job and drops its cached chapters. */
    fun removeCache(context: FragmentActivity, bookUrl: String) {
        val job = jobs.remove(bookUrl)?.also { it.cancel() }
        AppScope.scope.launch(Dispatchers.IO) {
            job?.join()
            appDb.cacheDao.deleteByPrefix("chapter:$bookUrl:")
        }
    }
}
