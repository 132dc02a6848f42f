package backup

import com.seldara.yedw.ui.config.BackupConfigFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import types.checker.ToastUtils

/** A restore from a picked folder is done: the backup screen says so. */
class ImportCompletionJob(private val fragment: BackupConfigFragment, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) =
        ToastUtils.show(fragment.requireContext(), "恢复成功")
}

/** A restore from a folder path is done: the backup screen says so. */
class ImportFallbackJob(private val fragment: BackupConfigFragment, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) =
        ToastUtils.show(fragment.requireContext(), "恢复成功")
}
