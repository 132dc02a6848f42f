package settings

import backup.BackupManager
import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Backs the sources, rules and settings up into the chosen folder (a document tree or a path), and to WebDAV when set. */
class BackupTask(val activity: BackupConfigActivity, val uri: String, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() = withContext(Dispatchers.IO) { BackupManager.backup(activity, uri) }
}
