/*
 * BackupPermissionAction uses this as the error callback of its backup launch.
 */
package settings

import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import types.checker.ToastUtils
import kotlin.coroutines.Continuation

/** The backup failed: says so with the error. */
class RestoreTask(val activity: BackupConfigActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    /**
     * With a Throwable that has a message, the toast gets ": " and that message appended;
     * otherwise only the fixed text shows.
     */
    override suspend fun CoroutineScope.run() =
        ToastUtils.show(activity, "备份失败" + ((value as? Throwable)?.localizedMessage?.let { ": $it" } ?: ""))
}
