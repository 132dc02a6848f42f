package com.seldara.yedw.ui.book.info

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import app.bookinfo.AddShelfAction
import app.bookinfo.DeleteBookDialog
import app.bookinfo.OpenTocAction
import app.bookinfo.RefreshAction
import bookinfo.AddShelfCallback
import bookinfo.AddToShelfAction
import bookinfo.RemoveFromShelfAction
import bookinfo.RemoveFromShelfCallback
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.ui.book.changecover.ChangeCoverDialog
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity
import com.seldara.yedw.ui.book.io
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.waitUntil
import com.yystv.www.R
import coroutine.AppScope
import helper.BackupHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookInfoTest {
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "本地.txt")

    private fun book(url: String = Uri.fromFile(file).toString(), local: Boolean = true) = Book().apply {
        bookUrl = url; name = "本地"; author = "某人"; origin = if (local) Book.LOCAL else "src"
        durChapterTitle = "第三章"; durChapterIndex = 2; totalChapterNum = 3
    }

    @Before
    fun clear() = io { appDb.clearAllTables() }

    private fun open(intent: Intent): BookInfoActivity {
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitUntil { activity.loaded }
        return activity
    }

    private fun shelfBook(): BookInfoActivity {
        file.writeText("x")
        io { appDb.bookDao.insert(book()) }
        return open(Intent().putExtra("bookUrl", book().bookUrl))
    }

    // J-LISTENERS-55: the info screen shows a shelf book
    @Test
    fun showsShelfBook() {
        val activity = shelfBook()
        assertEquals("本地", activity.getBinding().tvName.text.toString())
        assertEquals("第三章", activity.getBinding().tvToc.text.toString())
        assertEquals("移出书架", activity.getBinding().tvShelf.text.toString())
    }

    // J-LISTENERS-51: an online book not on the shelf is added (as app.ui.events.ClickDispatcher kind 5 does)
    @Test
    fun addsOnlineBookToShelf() {
        val activity = open(Intent().putExtra("bookUrl", "http://b/1").putExtra("name", "网书").putExtra("origin", "src"))
        assertEquals("加入书架", activity.getBinding().tvShelf.text.toString())
        val vm = activity.viewModel
        vm.execute(block = AddToShelfAction(vm, null)).success = AppScope.Callback(null, AddShelfCallback(AddShelfAction(activity), null))
        waitUntil { ShadowToast.getTextOfLatestToast() == "已放入书架" }
        assertEquals("网书", io { appDb.bookDao.getBook("http://b/1") }.name)
        assertEquals("移出书架", activity.getBinding().tvShelf.text.toString())
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("changeShelf", false))
    }

    // an online shelf book is removed without asking
    @Test
    fun removesOnlineBookFromShelf() {
        io { appDb.bookDao.insert(book("http://b/2", local = false)) }
        val activity = open(Intent().putExtra("bookUrl", "http://b/2"))
        val vm = activity.viewModel
        vm.execute(block = RemoveFromShelfAction(vm, false, null)).success =
            AppScope.Callback(null, RemoveFromShelfCallback(OpenTocAction(activity), null))
        waitUntil { activity.getBinding().tvShelf.text.toString() == "加入书架" }
        assertNull(io { appDb.bookDao.getBook("http://b/2") })
    }

    private fun deleteLocal(withFile: Boolean): BookInfoActivity {
        val activity = shelfBook()
        val alert = BackupHelper.alert(activity, R.string.sure, R.string.sure_del, DeleteBookDialog(activity))
        fun find(v: android.view.View): CheckBox? = v as? CheckBox
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(alert.window!!.decorView)!!.isChecked = withFile
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertNull(io { appDb.bookDao.getBook(book().bookUrl) })
        return activity
    }

    // J-LISTENERS-52: a local book is deleted after confirmation, with its file when asked
    @Test
    fun deletesLocalBookWithFile() {
        deleteLocal(true)
        assertFalse(file.exists())
    }

    @Test
    fun deletesLocalBookKeepingFile() {
        deleteLocal(false)
        assertTrue(file.exists())
    }

    private fun chapters(vararg titles: String) = titles.mapIndexed { i, t ->
        BookChapter().apply { url = "c$i"; title = t; index = i; bookUrl = book().bookUrl }
    }.toTypedArray()

    // J-LISTENERS-53/56: refresh reads the new table of contents and finds the reading chapter in it
    @Test
    fun refreshFixesReadingIndex() {
        val activity = shelfBook()
        io { appDb.bookChapterDao.insert(*chapters("序", "第一章", "第二章", "第三章")) }
        RefreshAction(activity).invoke()
        waitUntil { activity.viewModel.chaptersLiveData.value?.size == 4 }
        assertEquals(3, io { appDb.bookDao.getBook(book().bookUrl) }.durChapterIndex)
    }

    // a book not on the shelf gets its index fixed in memory only
    @Test
    fun unshelvedBookIndexIsNotSaved() {
        val activity = open(Intent().putExtra("bookUrl", book().bookUrl).putExtra("name", "本地"))
        io { appDb.bookChapterDao.insert(*chapters("第三章")) }
        activity.viewModel.bookData.value!!.durChapterTitle = "第三章"
        activity.refreshBook()
        waitUntil { activity.viewModel.chaptersLiveData.value != null }
        assertEquals(0, activity.viewModel.bookData.value!!.durChapterIndex)
        assertNull(io { appDb.bookDao.getBook(book().bookUrl) })
    }

    // J-LISTENERS-54: share
    @Test
    fun sharesTheApp() {
        val activity = shelfBook()
        activity.share()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    // J-LISTENERS-57: a chapter picked in the chapter list is saved and the reader opens there
    @Test
    fun pickedChapterOpensReader() {
        val activity = shelfBook()
        activity.getBinding().tvToc.performClick()
        val toc = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        assertEquals("com.seldara.yedw.ui.book.toc.TocActivity", toc.intent.component!!.className)
        shadowOf(activity).receiveResult(toc.intent, Activity.RESULT_OK, Intent().putExtra("index", 1).putExtra("chapterPos", 40))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, reader.component!!.className)
        assertEquals(book().bookUrl, reader.getStringExtra("bookUrl"))
        assertEquals(40, io { appDb.bookDao.getBook(book().bookUrl) }.durChapterPos)
    }

    // J-LISTENERS-58/93: edit the book, take a cover from the change-cover dialog, save
    @Test
    fun editsBookAndChangesCover() {
        file.writeText("x")
        io {
            appDb.bookDao.insert(book())
            appDb.searchBookDao.insert(SearchBook().apply { bookUrl = "s1"; name = "本地"; author = "某人"; coverUrl = "http://c/1.jpg" })
        }
        val info = shelfBook()
        info.getBinding().tvEdit.performClick()
        val edit = Robolectric.buildActivity(BookInfoEditActivity::class.java, shadowOf(info).nextStartedActivityForResult.intent).setup().get()
        waitUntil { edit.getBinding().etName.text.toString() == "本地" }
        // the cover button, as app.ui.action.ClickDispatcher kind 5 opens the dialog
        val dialog = ChangeCoverDialog().apply { arguments = Bundle().apply { putString("name", "本地"); putString("author", "某人") } }
        dialog.show(edit.supportFragmentManager, "cover")
        waitUntil { dialog.adapter.itemCount == 1 }
        dialog.adapter.callBack.changeCover(dialog.adapter.getItem(0)!!.coverUrl!!)
        assertEquals("http://c/1.jpg", edit.getBinding().etCoverUrl.text.toString())
        edit.getBinding().etName.setText("改名")
        edit.getBinding().tvSave.performClick()
        waitUntil { edit.isFinishing }
        val saved = io { appDb.bookDao.getBook(book().bookUrl) }
        assertEquals("改名", saved.name)
        assertEquals("http://c/1.jpg", saved.customCoverUrl)
    }
}
