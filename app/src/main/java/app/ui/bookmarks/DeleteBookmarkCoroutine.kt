/*
 * Deletes the bookmark on the IO dispatcher, then removes the row at position from the activity in
 * the caller's context.
 */
package app.ui.bookmarks

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteBookmarkCoroutine(activity: AllBookmarkActivity, position : Int, bookmark: Bookmark) {
        withContext(Dispatchers.IO) {
            appDb.bookmarkDao.delete(bookmark)
        }
        activity.removeAt(position)
}
