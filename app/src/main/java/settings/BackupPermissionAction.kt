package settings

import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope

/** Storage permission granted: backs up to the folder path. */
class BackupPermissionAction(val path: String, val activity: BackupConfigActivity) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        AppScope.launch(null, null, BackupTask(activity, path, null), 3)
    }
}
