/*
 * Passes a book's bookmarks, matched by name and author, to the callback on every change.
 */
package app.ui.bookmarks

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import kotlinx.coroutines.flow.conflate

suspend fun initBookmarkData(name: String, author: String, onSuccess: (list: List<Bookmark>) -> Unit) {
    // Conflate skips lists emitted while the callback runs; collecting suspends until the
    // coroutine is cancelled.
    appDb.bookmarkDao.flowByBook(name, author).conflate()
        .collect {
            onSuccess(it)
        }
}
