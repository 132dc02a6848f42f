package backup

import android.net.Uri
import com.seldara.yedw.App
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import types.checker.ToastUtils

/** Restores the backup in the picked folder (a content tree uri). */
class ImportUriJob(private val uri: Uri, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BackupManager.restore(App.instance, uri)
}

/** Restores the backup in the folder at [path]. */
class ImportPathJob(private val path: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BackupManager.restore(path)
}

/** A restore from a picked folder failed: says why. */
class ImportUriErrorJob(c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Any?) =
        ToastUtils.show(App.instance, "恢复出错\n${(error as Throwable).localizedMessage}")
}

/** A restore from a folder path failed: says why. */
class ImportErrorJob(c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Any?) =
        ToastUtils.show(App.instance, "恢复出错\n${(error as Throwable).localizedMessage}")
}
