package backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import java.io.File

/**
 * Restores a backup folder: the bookshelf (books with their reading positions) from its
 * bookshelf.json, as app.backup.BackupManager writes it; parts set in [ignore] are skipped.
 */
object BackupManager {
    @JvmField
    val ignore = IgnoreConfig()

    const val BOOKSHELF_FILE = "bookshelf.json"

    /** Restores from a folder the system granted (a content tree uri). */
    fun restore(context: Context, uri: Uri) {
        val file = DocumentFile.fromTreeUri(context, uri)?.findFile(BOOKSHELF_FILE)
            ?: throw model.ReadException("未找到备份文件")
        restoreBooks(context.contentResolver.openInputStream(file.uri)!!.use { String(it.readBytes()) })
    }

    /** Restores from a folder on the file system. */
    fun restore(path: String) {
        val file = File(path, BOOKSHELF_FILE)
        if (!file.exists()) throw model.ReadException("未找到备份文件")
        restoreBooks(file.readText())
    }

    private fun restoreBooks(json: String) {
        if (ignore.isIgnored(IgnoreConfig.BOOKSHELF)) return
        val books: List<Book> = Gson().fromJson(json, object : TypeToken<List<Book>>() {}.type)
        appDb.bookDao.insert(*books.toTypedArray())
    }
}
