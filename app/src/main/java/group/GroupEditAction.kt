package group

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.seldara.yedw.ui.rss.source.manage.GroupManageDialog

/** The rename-RSS-group alert: a field holding the name; OK renames the group in every RSS source. */
class GroupEditAction(private val dialog: GroupManageDialog, private val group: String) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        val edit = EditText(builder.context).apply { setText(group) }
        builder.setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ -> dialog.renameGroup(group, edit.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
    }
}
