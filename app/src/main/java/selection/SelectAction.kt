package selection

import com.seldara.yedw.ui.config.SettingActivity
import dialogs.SelectDialog

/** The thread-count pick of the settings screen: the screen ([owner]) and its dialog ([target]); DialogClickListener does the work. */
class SelectAction(val kind: Int, @JvmField val owner: SettingActivity, @JvmField val target: SelectDialog) : SelectDialog.OnSelectListener
