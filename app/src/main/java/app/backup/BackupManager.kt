/*
 * The shared instance dumps every book row as JSON, on the IO dispatcher, to the path backupFile
 * gives.
 */
package app.backup

import android.content.Context
import com.google.gson.Gson
import com.seldara.yedw.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Writes the bookshelf (books with their reading positions) as JSON to files/backup/bookshelf.json. */
class BackupManager private constructor() {
    companion object {
        @JvmStatic
        val instance = BackupManager()
    }

    fun backupFile(context: Context) = File(context.filesDir, "backup/bookshelf.json")

    suspend fun backup(context: Context) = withContext(Dispatchers.IO) {
        val file = backupFile(context)
        // writeText needs the folder to exist; each backup overwrites the file from the one
        // before.
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(appDb.bookDao.all))
    }
}
