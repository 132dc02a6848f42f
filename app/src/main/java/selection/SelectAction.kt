package selection

import com.seldara.yedw.ui.config.SettingActivity
import dialogs.SelectDialog
import prefs.SharedPrefs

/** The thread count picked on the settings screen: stored, dialog closed. */
class SelectAction(val kind: Int, val activity: SettingActivity, val dialog: SelectDialog) : SelectDialog.OnSelectListener {
    override fun onSelect(value: Int) {
        SharedPrefs.putInt(activity, value, "threadCount")
        dialog.dismiss()
    }
}
