/*
 * Confirm-dialog listener that hands the confirmation straight to the search screen's own
 * clearHistory.
 */
package searchui

import com.seldara.yedw.ui.book.search.SearchActivity
import dialogs.ConfirmDialog

/** Confirmed "clear search history". */
class ClearHistoryAction(val activity: SearchActivity) : ConfirmDialog.Listener {
    override fun onConfirm() = activity.clearHistory()
}
