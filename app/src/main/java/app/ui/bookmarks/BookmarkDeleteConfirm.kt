/*
 * Deletes every checked bookmark after the user confirms. Each one is deleted from the database in
 * a view-model coroutine and taken out of the adapter's list right away. Then check mode is
 * switched off and the activity is told.
 */
package app.ui.bookmarks

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import dialogs.ConfirmDialog as MessageDialog2

class BookmarkDeleteConfirm(val activity: AllBookmarkActivity) : MessageDialog2.DialogListener {
    override fun onPositiveClick(dialog: MessageDialog2) {
        activity.bookmarkAdapter().checkedBookmarks.forEach { bookmark ->
            activity.viewModel.launch{
                appDb.bookmarkDao.delete(bookmark)
            }
            val adapter = activity.bookmarkAdapter()
            // Remove the item from the list; the notified position is offset by the header rows.
            synchronized(adapter) {
                kotlin.runCatching {
                    val index = adapter.items.indexOf(bookmark)
                    if (adapter.items.remove(bookmark)) {
                        adapter.notifyItemRemoved(index + adapter.getHeaderCount())
                    }
                }
            }
        }
        // The checked set is cleared only after the loop, because the loop iterates it.
        with(activity.bookmarkAdapter()) {
            checkedBookmarks.clear()
            checkMode = false
            notifyDataSetChanged()
        }
        activity.updateCheckMode(activity.bookmarkAdapter().checkMode)
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: MessageDialog2) {
        dialog.dismiss()
    }

}
