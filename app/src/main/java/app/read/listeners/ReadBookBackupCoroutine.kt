/*
 * Waits two minutes. If ReadAloudController then has a current book, it saves that book to
 * BookCache and runs a BackupManager backup for this activity.
 */
package app.read.listeners

import kotlinx.coroutines.delay
import app.backup.BackupManager
import app.backup.BookCache
import reader.ReadAloudController
import com.seldara.yedw.ui.book.read.ReadBookActivity

suspend fun ReadBookActivity.readBookBackup() {
    // 1000 ms × 120 = 120000 ms. Cancelling the calling coroutine during this wait skips the save
    // and backup.
    delay(1000L * 120)

    val book = ReadAloudController.book ?: return
    val bookCache = BookCache.instance
    bookCache.saveBook(book)
    val backup = BackupManager.instance
    backup.backup(this)
}
