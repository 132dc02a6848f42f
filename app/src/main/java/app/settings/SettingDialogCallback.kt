package app.settings

import app.dialog.SelectDialog
import com.seldara.yedw.ui.config.SettingActivity

/** Takes the thread-count pick of the settings screen's number dialog. */
class SettingDialogCallback(@JvmField val owner: SettingActivity, @JvmField val target: SelectDialog) : SelectDialog.OnSelectListener
