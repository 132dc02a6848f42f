/*
 * Fills a backup-settings alert with checkboxes for the restore-ignore keys. The boxes are built
 * once and shown in a vertical list, and their state is read back only when OK is pressed, so
 * cancel leaves the stored choices unchanged.
 */
package setting

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import backup.BackupManager
import com.seldara.yedw.ui.config.BackupConfigActivity
import com.yystv.www.R
import lib.dialogs.AlertBuilder

/** The restore-ignore choices: one box per ignore key, checked as [checkedItems]; OK stores them. */
class IgnoreAlertBuilder(
    private val checkedItems: BooleanArray,
    private val activity: BackupConfigActivity
) : (AlertBuilder<AlertDialog>) -> Unit {
    override fun invoke(alert: AlertBuilder<AlertDialog>) {
        val keys = BackupManager.ignore.keys
        val boxes = keys.indices.map { i ->
            CheckBox(activity).apply {
                text = keys[i]
                // checkedItems is read by key index, so it needs at least as many entries as there
                // are keys.
                isChecked = checkedItems[i]
            }
        }
        alert.customView { LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; boxes.forEach { addView(it) } } }
        alert.positiveButton(android.R.string.ok) {
            val map = BackupManager.ignore.getMap()
            // Only the shown keys are overwritten; any other entries of the stored map are kept.
            keys.forEachIndexed { i, key -> map[key] = boxes[i].isChecked }
            BackupManager.ignore.save(map)
        }
        alert.negativeButton(android.R.string.cancel, null)
    }
}
