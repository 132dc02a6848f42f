package bookmark

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Saves the bookmark with the note typed on the detail screen, then closes the screen. */
class BookmarkDetailBlock(val activity: BookmarkDetailActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        val bookmark = activity.bookmark ?: return
        bookmark.content = activity.binding.editContent.text.toString()
        withContext(Dispatchers.IO) { appDb.bookmarkDao.insert(bookmark) }
        activity.finish()
    }
}
