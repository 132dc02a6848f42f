package backup

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.ui.config.BackupConfigActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import prefs.SharedPrefs
import settings.BackupTask
import utils.FolderChecker
import java.io.File
import kotlin.coroutines.Continuation

/** Restores the bookshelf from the backup in the chosen folder. */
class BackupExportBlock(val activity: BackupConfigActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        val uri = SharedPrefs.getString(activity, "backupUri", null) ?: error("no backup folder")
        val json = if (FolderChecker.isContentPath(uri)) {
            val file = DocumentFile.fromTreeUri(activity, Uri.parse(uri))?.findFile(BackupTask.FILE_NAME) ?: error("no backup")
            activity.contentResolver.openInputStream(file.uri)!!.use { it.readBytes().decodeToString() }
        } else {
            File(uri, BackupTask.FILE_NAME).readText()
        }
        val books: List<Book> = Gson().fromJson(json, object : TypeToken<List<Book>>() {}.type)
        appDb.bookDao.insert(*books.toTypedArray())
    }
}
