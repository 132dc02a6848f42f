package bookmark

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Saves the bookmark with the text and note set from the dialog, then closes the dialog. */
class BookmarkSaveBlock(val dialog: BookmarkDialog, val bookmark: Bookmark, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        withContext(Dispatchers.IO) { appDb.bookmarkDao.insert(bookmark) }
        dialog.dismiss()
    }
}
