package settings

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.backup.BackupManager
import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import utils.FolderChecker
import java.io.File
import kotlin.coroutines.Continuation

/** Backs the bookshelf up and copies the backup into the chosen folder (a document tree or a path). */
class BackupTask(val activity: BackupConfigActivity, val uri: String, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        BackupManager.instance.backup(activity)
        val bytes = BackupManager.instance.backupFile(activity).readBytes()
        if (FolderChecker.isContentPath(uri)) {
            val dir = DocumentFile.fromTreeUri(activity, Uri.parse(uri)) ?: return
            dir.findFile(FILE_NAME)?.delete()
            val file = dir.createFile("application/json", FILE_NAME) ?: return
            activity.contentResolver.openOutputStream(file.uri)?.use { it.write(bytes) }
        } else {
            File(uri, FILE_NAME).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        }
    }

    companion object {
        const val FILE_NAME = "bookshelf.json"
    }
}
