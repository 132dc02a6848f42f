/*
 * On click, deletes the bookmark inside the dialog's coroutine scope; then the callback, if one is
 * set, is told, and the dialog is dismissed.
 */
package bookmarks

import android.view.View
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Deletes the bookmark, tells the listener and closes. */
class DeleteBookmarkListener(
    private val dialog: BookmarkDialog,
    private val editPos: Int,
    private val bookmark: Bookmark
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.launch {
            // The delete runs on the IO dispatcher, and the callback gets editPos only after it
            // returns.
            withContext(Dispatchers.IO) { appDb.bookmarkDao.delete(bookmark) }
            BookmarkDialog.getCallback(dialog)?.onBookmarkDeleted(editPos)
            dialog.dismiss()
        }
    }
}
