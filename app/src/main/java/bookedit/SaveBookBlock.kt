/*
 * Writes the edited book over its stored row through the book DAO's update when the block runs;
 * nothing else is changed.
 */
package bookedit

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the edited book row. */
class SaveBookBlock(val book: Book, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        appDb.bookDao.update(book)
    }
}
