package app.backup

import com.seldara.yedw.data.appDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.seldara.yedw.data.entities.Book

/** Keeps the open book's row (with its reading position) in the database. */
class BookCache private constructor() {
    companion object {
        @JvmStatic
        val instance = BookCache()
    }

    suspend fun saveBook(book: Book) = withContext(Dispatchers.IO) {
        appDb.bookDao.insert(book)
    }
}
