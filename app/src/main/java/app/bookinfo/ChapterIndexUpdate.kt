/*
 * Re-matches the book's reading position against a refreshed chapter list, stores the book and
 * chapters only when it is on the shelf, then posts both to the view model's live data.
 */
package app.bookinfo

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.ui.book.info.BookInfoViewModel
import help.BookHelp

/**
 * 目录更新
 */
class ChapterIndexUpdate(
    private val book: Book,
    private val chapters: List<BookChapter>,
    private val oldTocSize: Int,
    private val model: BookInfoViewModel,
) {
    suspend fun update() {
        book.durChapterIndex = BookHelp.getDurChapter(book.durChapterTitle, book.durChapterIndex, oldTocSize, chapters)
        // Title is read from the new list, so it always matches the recomputed index.
        book.durChapterTitle = chapters[book.durChapterIndex].title
        if (model.inBookshelf) {
            appDb.bookDao.update(book)
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
        }
        model.bookLiveData.postValue(book)
        model.chaptersLiveData.postValue(chapters)
    }

}
