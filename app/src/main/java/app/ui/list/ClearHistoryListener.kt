/*
 * On confirm, deletes every read record on the IO dispatcher, then reloads the activity's record
 * list.
 */
package app.ui.list

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.about.ReadRecordActivity
import dialogs.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Clears the reading history once confirmed. */
class ClearHistoryListener(private val activity: ReadRecordActivity) : ConfirmDialog.Listener {
    override fun onConfirm() {
        activity.launch {
            withContext(Dispatchers.IO) { appDb.readRecordDao.clear() }
            // Runs only after the IO block returns, so the reload reads the emptied table.
            activity.loadRecords()
        }
    }
}
