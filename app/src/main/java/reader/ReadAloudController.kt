package reader

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.seldara.yedw.App
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.ReadRecord
import com.seldara.yedw.help.BookHelp
import com.seldara.yedw.service.ReadAloudService
import kotlin.concurrent.thread

/**
 * The open book: its chapters, the chapter and position being read, the loaded text, and the
 * read-aloud state. (Also imported as app.read.aloud.ReadAloudController and
 * readaloud.ReadAloudController.)
 */
object ReadAloudController {
    @JvmField
    val instance: ReadAloudController = this

    @JvmField
    var book: Book? = null
    @JvmField
    var inBookShelf: Boolean = true
    var chapters: List<BookChapter> = emptyList()
    var chapterIndex = 0
    var chapterPos = 0
    val chapterCount: Int get() = chapters.size

    /** The text of the chapter being read, null until it is loaded. */
    var speech: String? = null
    var callBack: CallBack? = null
    /** Whether a rewarded ad has unlocked the chapters. */
    var isRewardUnlocked = false
        private set
    /** Whether the read-aloud service is speaking. */
    var aloud = false

    interface CallBack {
        /** The chapter text is loaded (or reloaded): show it. */
        fun upContent(resetPageOffset: Boolean)
    }

    private val main = Handler(Looper.getMainLooper())
    private val readTimeLock = Any()

    fun setRewardUnlocked(unlocked: Boolean) {
        isRewardUnlocked = unlocked
    }

    /** Opens [book]: the chapter and position come from the book's saved ones. */
    fun resetData(book: Book) {
        this.book = book
        chapterIndex = book.durChapterIndex
        chapterPos = book.durChapterPos
        chapters = emptyList()
        speech = null
    }

    /** Loads the chapter list (split from the TXT file when none is stored) and the chapter text. Off the main thread. */
    fun loadData() {
        val book = book ?: return
        var list = appDb.bookChapterDao.getChapterList(book.bookUrl)
        if (list.isEmpty()) {
            list = BookHelp.getChapterList(book)
            appDb.bookChapterDao.insert(*list.toTypedArray())
            book.totalChapterNum = list.size
            book.latestChapterTitle = list.lastOrNull()?.title
            appDb.bookDao.update(book)
        }
        chapters = list
        chapterIndex = chapterIndex.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        loadText(false)
    }

    private fun loadText(resetPageOffset: Boolean) {
        val book = book ?: return
        val chapter = chapters.getOrNull(chapterIndex) ?: return
        val text = BookHelp.replaceContent(book, BookHelp.getContent(book, chapter))
        main.post {
            speech = text
            callBack?.upContent(resetPageOffset)
        }
    }

    /** Reloads the current chapter's text (on a worker thread), then calls [success]. */
    fun loadContent(resetPageOffset: Boolean, success: (() -> Unit)?) {
        thread {
            loadText(resetPageOffset)
            success?.let { main.post(it) }
        }
    }

    /** Shows the current text again after a style change. */
    fun refresh(resetPageOffset: Boolean, any: Any?) {
        callBack?.upContent(resetPageOffset)
    }

    fun moveToNextChapter(upContent: Boolean): Boolean {
        if (chapterIndex >= chapterCount - 1) return false
        return skipToChapter(chapterIndex + 1, upContent)
    }

    fun toPrevChapter(upContent: Boolean, toLast: Boolean): Boolean {
        if (chapterIndex <= 0) return false
        return skipToChapter(chapterIndex - 1, upContent)
    }

    fun skipToChapter(index: Int, upContent: Boolean = true): Boolean {
        if (index !in 0 until chapterCount) return false
        chapterIndex = index
        chapterPos = 0
        saveRead()
        if (upContent) loadContent(true, null)
        return true
    }

    /** Stores the chapter and position being read in the book's row. */
    fun saveRead() {
        val book = book ?: return
        book.durChapterIndex = chapterIndex
        book.durChapterPos = chapterPos
        book.durChapterTitle = chapters.getOrNull(chapterIndex)?.title
        book.durChapterTime = System.currentTimeMillis()
        thread { appDb.bookDao.update(book) }
    }

    /** Adds [time] ms of reading to the open book's record in the reading history. */
    fun addReadTime(time: Long) {
        val name = book?.name ?: return
        thread {
            synchronized(readTimeLock) {
                val record = appDb.readRecordDao.get(name) ?: ReadRecord().apply { bookName = name }
                record.readTime += time
                record.lastRead = System.currentTimeMillis()
                appDb.readRecordDao.insert(record)
            }
        }
    }

    /** Starts ([play]) or stops the read-aloud service; [pause] only pauses it. */
    @JvmStatic
    fun updateState(play: Boolean, pause: Boolean) {
        val app = App.instance
        aloud = play && !pause
        if (play) {
            app.startService(Intent(app, ReadAloudService::class.java)
                .setAction(if (pause) ReadAloudService.ACTION_PAUSE else ReadAloudService.ACTION_PLAY))
        } else {
            app.stopService(Intent(app, ReadAloudService::class.java))
        }
    }
}
