/*
 * Runs a restore on the IO dispatcher: WebDAV first, and only when that yields nothing,
 * backup.json from the saved backupUri folder, whose text goes to BackupManager.restore.
 */
package backup

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.SharedPrefs
import utils.FolderChecker
import java.io.File
import kotlin.coroutines.Continuation

/** Restores the backup WebDAV holds, or else the one in the chosen folder. */
class BackupExportBlock(val activity: BackupConfigActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() = withContext(Dispatchers.IO) {
        // True means a WebDAV address was set and its backup was restored, so the folder is not
        // read.
        if (BackupManager.restoreWebDav(activity)) return@withContext
        // A missing folder setting, or a missing file below, throws IllegalStateException through
        // error.
        val uri = SharedPrefs.getString(activity, "backupUri", null) ?: error("no backup folder")
        // Content URIs go through DocumentFile, plain paths through File.
        val text = if (FolderChecker.isContentPath(uri)) {
            val file = DocumentFile.fromTreeUri(activity, Uri.parse(uri))?.findFile(BackupManager.FILE_NAME) ?: error("no backup")
            activity.contentResolver.openInputStream(file.uri)!!.use { it.readBytes().decodeToString() }
        } else {
            File(uri, BackupManager.FILE_NAME).readText()
        }
        BackupManager.restore(activity, text)
    }
}
