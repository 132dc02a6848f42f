package backup

import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import types.checker.ToastUtils
import kotlin.coroutines.Continuation

class BackupCompletion(val activity: BackupConfigActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = ToastUtils.show(activity, "恢复成功")
}
