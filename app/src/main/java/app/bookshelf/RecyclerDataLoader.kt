/*
 * Loads the books of the fragment's shelf group and keeps the shelf view in step with them. A DAO
 * flow is chosen by group id and conflated, so a slow collector sees only the newest list.
 * BookListFlow then re-sorts each list by the saved sort mode, and BookListCollector updates the
 * empty-state views, the adapter and the download URLs. load returns only when the flow ends,
 * either normally or after catch logs an error. Every step reads the fragment's adapter and
 * binding, so collection must run while the fragment's view exists.
 */
package app.bookshelf

import androidx.appcompat.app.AppCompatActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import sorting.FolderChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import log.AppLog
import types.checker.ToastUtils

class RecyclerDataLoader(
    private val fragment: BooksFragment
) {

    suspend fun load() {
        // negative ids are the built-in groups: all, local, audio, ungrouped
        val booksFlow = (when (fragment.groupId) {
            -1L -> appDb.bookDao.flowAll()
            -2L -> appDb.bookDao.flowLocal()
            -3L -> appDb.bookDao.flowAudio()
            -4L -> appDb.bookDao.flowNoGroup()
            else -> appDb.bookDao.flowByGroup(fragment.groupId)
        }).conflate()
        // catch only sees failures from the DAO flow and the sorting stage, so an exception thrown
        // inside BookListCollector still propagates out of load. A caught error is logged and
        // completes the flow.
        val flow = BookListFlow(booksFlow, fragment)
            .catch {
                AppLog.put("书架更新出错",it)
            }
        flow.collect(BookListCollector(fragment))
    }

    private class BookListCollector(
        private val fragment: BooksFragment
    ) : FlowCollector<List<Book>> {

        override suspend fun emit(books: List<Book>) {
            // An emission that arrives during edit mode is dropped whole, including the list, the
            // empty-state views and the download URLs. The adapter keeps its items until a later
            // emission arrives after edit mode ends.
            if (!fragment.bookAdapter!!.isEditMode) {
                if (books.isNotEmpty()) {
                    fragment.binding.tvNoData.hide()
                    fragment.binding.ivnodata.hide()
                    fragment.binding.llRead.show()
                    // The recommendation row follows the enableRecommend flag in both branches,
                    // whether or not the list is empty.
                    if (ToastUtils.getBoolean(fragment, "enableRecommend", true))
                        fragment.binding.llTuijian.show()
                    else fragment.binding.llTuijian.hide()
                    fragment.bookAdapter!!.setItems(books)
                    fragment.bookAdapter!!.notifyDataSetChanged()
                } else {
                    fragment.binding.tvNoData.show()
                    fragment.binding.ivnodata.show()
                    if (ToastUtils.getBoolean(fragment, "enableRecommend", true))
                        fragment.binding.llTuijian.show()
                    else fragment.binding.llTuijian.hide()
                    fragment.binding.llRead.hide()
                }
                // Each URL stored under download_url in the device preferences is added to the
                // activity's downloadUrls and the adapter's downloadUrls on every emission, and
                // each one is followed by a redraw.
                val downloadUrlSet =
                    fragment.requireActivity()
                        .getSharedPreferences("device", AppCompatActivity.MODE_PRIVATE)
                        .getStringSet("download_url", HashSet())
                if (!downloadUrlSet.isNullOrEmpty()) {
                    for (i in fragment.requireActivity()
                        .getSharedPreferences(
                            "device",
                            AppCompatActivity.MODE_PRIVATE
                        )
                        .getStringSet("download_url", HashSet())!!) {
                        (fragment.requireActivity() as MainActivity).downloadUrls.add(i)
                        (fragment.bookAdapter)!!.downloadUrls.add(i)
                        (fragment.bookAdapter)!!.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    private class BookListFlow(
        private val source: Flow<List<Book>>,
        private val fragment: BooksFragment
    ) : Flow<List<Book>> {

        override suspend fun collect(collector: FlowCollector<List<Book>>) {
            source.collect(SortingCollector(collector, fragment))
        }

        private class SortingCollector(
            private val downstream: FlowCollector<List<Book>>,
            private val fragment: BooksFragment
        ) : FlowCollector<List<Book>> {

            override suspend fun emit(books: List<Book>) {
                // sort modes: 1 latest chapter, 2 name, 3 manual order, otherwise last read
                downstream.emit(
                    when (ToastUtils.getInt(0,fragment, "bookshelfSort")) {
                        1 -> books.sortedWith(LatestTimeComparator())
                        2 -> books.sortedWith(BookNameComparator)
                        3 -> books.sortedWith(OrderComparator())
                        else -> books.sortedWith(DurTimeComparator())
                    }
                )
            }
        }
    }

    private object BookNameComparator : Comparator<Book> {
        override fun compare(o1: Book, o2: Book): Int {
            return FolderChecker.compare(o1.name, o2.name)
        }
    }

    private class LatestTimeComparator : Comparator<Book> {
        override fun compare(o1: Book, o2: Book): Int {
            // The arguments are swapped to give newest first: a time of 200 sorts before 100.
            // DurTimeComparator uses the same order on durChapterTime.
            return compareValues(o2.latestChapterTime, o1.latestChapterTime)
        }
    }

    private class DurTimeComparator : Comparator<Book> {
        override fun compare(o1: Book, o2: Book): Int {
            return compareValues(o2.durChapterTime, o1.durChapterTime)
        }
    }

    private class OrderComparator : Comparator<Book> {
        override fun compare(o1: Book, o2: Book): Int {
            // Ascending by order, so a book with order 0 comes before a book with order 3.
            return compareValues(o1.order, o2.order)
        }
    }
}
