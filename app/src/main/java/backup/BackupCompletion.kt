package backup

import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import types.checker.ToastUtils
import kotlin.coroutines.Continuation

/** The restore has ended: says whether it worked, with the failure when not (a missing or broken backup). */
class BackupCompletion(val activity: BackupConfigActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() =
        ToastUtils.show(activity, (value as? Throwable)?.let { "恢复失败: ${it.localizedMessage}" } ?: "恢复成功")
}
