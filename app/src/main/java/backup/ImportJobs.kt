package backup

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.seldara.yedw.App
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import model.ReadException
import types.checker.ToastUtils
import java.io.File

/** Restores the backup file in the picked folder (a content tree uri). */
class ImportUriJob(private val uri: Uri, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = App.instance
        val file = DocumentFile.fromTreeUri(context, uri)?.findFile(BackupManager.FILE_NAME)
            ?: throw ReadException("未找到备份文件")
        BackupManager.restore(context, context.contentResolver.openInputStream(file.uri)!!.use { String(it.readBytes()) })
    }
}

/** Restores the backup file in the folder at [path]. */
class ImportPathJob(private val path: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(path, BackupManager.FILE_NAME)
        if (!file.exists()) throw ReadException("未找到备份文件")
        BackupManager.restore(App.instance, file.readText())
    }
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
