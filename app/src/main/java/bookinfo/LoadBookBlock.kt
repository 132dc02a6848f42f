package bookinfo

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the book as the info screen shows it, before the screen reloads it. */
class LoadBookBlock(val book: Book, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        if (appDb.bookDao.getBook(book.bookUrl) != null) appDb.bookDao.update(book)
    }
}
