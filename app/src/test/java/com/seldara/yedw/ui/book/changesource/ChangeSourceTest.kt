/*
 * Checks switching a book to another source and the chapter-source dialog, both against seeded
 * data. @Before stores one shelf book on source "a" at chapter 5, search results for the same
 * title on "a" and "b", and two chapters for b's book url. The first test filters the source list
 * and picks b, then checks that the shelf book now sits under b's url with its progress kept. The
 * second test opens the dialog over the reader and walks from the source list to the chapter list
 * and back to the host.
 */
package com.seldara.yedw.ui.book.changesource

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.ui.book.clickRow
import com.seldara.yedw.ui.book.io
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeSourceTest {
    /**
     * Only the url and source change between results, so both results match the shelf book's name
     * and author.
     */
    private fun result(url: String, source: String) = SearchBook().apply {
        bookUrl = url; name = "书"; author = "作者"; origin = source; originName = "源$source"
    }

    @Before
    fun data() = io {
        appDb.clearAllTables()
        appDb.bookDao.insert(Book().apply { bookUrl = "http://a/1"; name = "书"; author = "作者"; origin = "a"; durChapterIndex = 5 })
        appDb.searchBookDao.insert(result("http://a/1", "a"), result("http://b/1", "b"))
        appDb.bookChapterDao.insert(*listOf("一", "二").mapIndexed { i, t ->
            BookChapter().apply { url = "http://b/c$i"; title = t; index = i; bookUrl = "http://b/1" }
        }.toTypedArray())
    }

    // change source: the book now reads from the picked source and keeps its progress
    @Test
    fun picksAnotherSource() {
        val intent = Intent().putExtra("bookUrl", "http://a/1").putExtra("name", "书").putExtra("author", "作者")
        val activity = Robolectric.buildActivity(ChangeSourceActivity::class.java, intent).setup().get()
        waitUntil { activity.adapter.itemCount == 2 }
        // The text matches only b's originName, so the list is expected to shrink to one row.
        activity.getBinding().etSearch.setText("源b")
        waitUntil { activity.adapter.itemCount == 1 }
        activity.getBinding().recyclerView.clickRow(0)
        waitUntil { activity.isFinishing }
        // The book is stored under the new url: the old key is gone, and the new record keeps
        // durChapterIndex 5.
        assertNull(io { appDb.bookDao.getBook("http://a/1") })
        val moved = io { appDb.bookDao.getBook("http://b/1") }
        assertEquals("b", moved.origin)
        assertEquals(5, moved.durChapterIndex)
    }

    // change chapter source shows the source's chapters; the hide button (app.ui.events.ClickDispatcher
    // kind 3) hides them; a chapter row (app.ui.click2.ListClickHandler kind 2) goes to the host
    @Test
    fun chapterSourceListsChaptersAndHandsOneOn() {
        val host = Robolectric.buildActivity(ReadBookActivity::class.java).setup().get() as FragmentActivity
        val dialog = ChangeChapterSourceDialog().apply {
            // The chapter title given here is expected to appear as the toolbar title.
            arguments = Bundle().apply { putString("name", "书"); putString("author", "作者"); putString("chapterTitle", "二") }
        }
        dialog.show(host.supportFragmentManager, "chapter")
        waitUntil { dialog.adapter.itemCount == 2 }
        assertEquals("二", dialog.binding.toolBar.title)
        // Only source b has chapters seeded, so the two rows expected in tocAdapter come from
        // tapping b's row.
        dialog.binding.recyclerView.clickRow(1)
        waitUntil { dialog.tocAdapter.itemCount == 2 }
        assertEquals(View.VISIBLE, dialog.binding.clToc.visibility)
        dialog.binding.ivHide.performClick()
        assertEquals(View.GONE, dialog.binding.clToc.visibility)
        // Tapping the same source again shows its chapter list once more after the hide button hid
        // it.
        dialog.binding.recyclerView.clickRow(1)
        waitUntil { dialog.binding.clToc.visibility == View.VISIBLE }
        dialog.binding.tocRecyclerView.clickRow(0)
        // Picking a chapter is expected to close the dialog, which dialog becoming null shows.
        waitUntil { dialog.dialog == null }
    }
}
