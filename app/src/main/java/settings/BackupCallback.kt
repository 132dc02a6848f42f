/*
 * Success hook of the backup launched by BackupPermissionAction: shows a short toast saying the
 * backup succeeded.
 */
package settings

import com.seldara.yedw.App
import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import types.checker.ToastUtils
import kotlin.coroutines.Continuation

class BackupCallback(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = ToastUtils.show(App.instance, "备份成功")
}
