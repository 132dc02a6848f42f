/*
 * Saves the chapter index and in-chapter position chosen from the table of contents on the IO
 * dispatcher, then opens the book for reading.
 */
package app.bookinfo

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.ui.book.info.BookInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tocResultCoroutine(activity: BookInfoActivity, book: Book, bookProgress: Pair<Int, Int>) {
    withContext(Dispatchers.IO) {
        book.durChapterIndex = bookProgress.first
        book.durChapterPos = bookProgress.second
        appDb.bookDao.update(book)
    }
    // Runs back on the caller's context, only after the database update has finished.
    BookInfoActivity.readBook(activity, book, false)
}
