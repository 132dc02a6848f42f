/*
 * Inserts the activity's bookmark on the IO dispatcher, then posts it paired with editPos on
 * REFRESH_BOOKMARK and closes the activity.
 */
package app.ui.bookmarks

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBookmarkCoroutine(activity: BookmarkDetailActivity) {
    withContext(Dispatchers.IO) {
        // A null bookmark throws here, before anything is posted.
        appDb.bookmarkDao.insert(activity.bookmark!!)
    }
    val bundle = Pair(activity.bookmark, activity.editPos)
    LiveEventBus.get<Any>("REFRESH_BOOKMARK").post(bundle)
    activity.finish()
}
