package app.backup

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book

/** Keeps the open book's row (with its reading position) in the database. */
class BookCache private constructor() {
    companion object {
        @JvmStatic
        val instance = BookCache()
    }

    fun saveBook(book: Book) {
        appDb.bookDao.insert(book)
    }
}
