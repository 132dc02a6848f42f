package settings

import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope

/** Storage permission granted: backs up to the folder path, and says how it went. */
class BackupPermissionAction(val path: String, val activity: BackupConfigActivity) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val task = AppScope.launch(null, null, BackupTask(activity, path, null), 3)
        task.success = AppScope.Callback(null, BackupCallback(null) as suspend (CoroutineScope, Any?) -> Unit)
        task.error = AppScope.Callback(null, RestoreTask(activity, null) as suspend (CoroutineScope, Throwable) -> Unit)
    }
}
