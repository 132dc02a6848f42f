package settings

import android.content.Intent
import android.provider.Settings
import com.seldara.yedw.ui.config.UpgradeActivity
import dialogs.ConfirmDialog

/** "前往": opens the system settings, where pure mode is switched off. */
class UpgradeDialogAction(val activity: UpgradeActivity) : ConfirmDialog.Listener {
    override fun onConfirm() {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
