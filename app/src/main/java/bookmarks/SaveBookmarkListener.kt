/*
 * On click, copies the note into the bookmark and inserts it on the IO dispatcher. It then hands
 * editPos and the bookmark to the dialog's callback, if one is set, and dismisses the dialog.
 */
package bookmarks

import android.view.View
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.DialogBookmarkBinding
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Saves the note typed in the dialog with the bookmark, tells the listener and closes. */
class SaveBookmarkListener(
    private val bookmark: Bookmark,
    private val binding: DialogBookmarkBinding,
    private val dialog: BookmarkDialog,
    private val editPos: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text is read at click time, before the launch, so edits made while saving are not
        // kept.
        bookmark.content = binding.editContent.text.toString()
        dialog.launch {
            withContext(Dispatchers.IO) { appDb.bookmarkDao.insert(bookmark) }
            BookmarkDialog.getCallback(dialog)?.onBookmarkSaved(editPos, bookmark)
            dialog.dismiss()
        }
    }
}
