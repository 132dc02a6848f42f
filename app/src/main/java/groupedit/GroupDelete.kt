package groupedit

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.seldara.yedw.ui.book.group.GroupEditDialog
import lib.dialogs.AlertBuilder
import com.yystv.www.R

/** Deletes the group being edited, then closes the edit dialog. */
class GroupDeleteAction(private val dialog: GroupEditDialog) : (DialogInterface) -> Unit {
    override fun invoke(d: DialogInterface) {
        dialog.deleteGroup()
        dialog.dismissAllowingStateLoss()
    }
}

/** The delete-group confirmation: yes deletes, no closes. */
class GroupDeleteAlert(private val action: GroupDeleteAction) : (AlertBuilder<AlertDialog>) -> Unit {
    override fun invoke(alert: AlertBuilder<AlertDialog>) {
        alert.positiveButton(R.string.yes, action)
        alert.negativeButton(R.string.no, null)
    }
}
