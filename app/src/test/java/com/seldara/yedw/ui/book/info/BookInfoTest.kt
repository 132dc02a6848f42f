/*
 * Robolectric tests for the book info screen and the edit screen it opens, run against the app
 * database. Each test starts from cleared tables, then builds the activity through open, which
 * waits until the screen reports it has loaded. The tests click views in its binding and check
 * toasts, database rows, started intents and the activity's result. Most tests share one local
 * book: book() describes it, and shelfBook writes its file and inserts it before opening the
 * screen.
 */
package com.seldara.yedw.ui.book.info

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.ui.book.clickRow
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BookInfoTest {
    /**
     * Backing file of the local book; its file URI is book()'s default bookUrl, and the delete
     * tests check whether it still exists.
     */
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "本地.txt")

    /**
     * Each call returns a new Book, so tests compare by bookUrl. It is reading "第三章" at index 2 of
     * 3; the refresh tests build tables of contents where that title sits at another index.
     */
    private fun book(url: String = Uri.fromFile(file).toString(), local: Boolean = true) = Book().apply {
        bookUrl = url; name = "本地"; author = "某人"; origin = if (local) Book.LOCAL else "src"
        durChapterTitle = "第三章"; durChapterIndex = 2; totalChapterNum = 3
    }

    /**
     * Runs before every test so rows left by an earlier test cannot change labels or lookups.
     */
    @Before
    fun clear() = io { appDb.clearAllTables() }

    /**
     * setup() drives the activity through create, start and resume. The book loads asynchronously,
     * so the binding is only read after loaded turns true.
     */
    private fun open(intent: Intent): BookInfoActivity {
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitUntil { activity.loaded }
        return activity
    }

    /**
     * The file is written before the insert so a later delete has a real file to remove. Only
     * bookUrl is passed, so the screen must find the book in the database.
     */
    private fun shelfBook(): BookInfoActivity {
        file.writeText("x")
        io { appDb.bookDao.insert(book()) }
        return open(Intent().putExtra("bookUrl", book().bookUrl))
    }

    // the info screen shows a shelf book
    @Test
    fun showsShelfBook() {
        val activity = shelfBook()
        assertEquals("本地", activity.getBinding().tvName.text.toString())
        assertEquals("第三章", activity.getBinding().tvToc.text.toString())
        // The book is on the shelf, so the shelf button shows the remove label.
        assertEquals("移出书架", activity.getBinding().tvShelf.text.toString())
        activity.getBinding().ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // an online book not on the shelf is added (app.ui.events.ClickDispatcher kind 5)
    @Test
    fun addsOnlineBookToShelf() {
        // An online book passed only through extras, with no database row, so the shelf button
        // starts with the add label.
        val activity = open(Intent().putExtra("bookUrl", "http://b/1").putExtra("name", "网书").putExtra("origin", "src"))
        assertEquals("加入书架", activity.getBinding().tvShelf.text.toString())
        activity.getBinding().tvShelf.performClick()
        // The insert is asynchronous; the toast marks its end, after which the row can be read.
        waitUntil { ShadowToast.getTextOfLatestToast() == "已放入书架" }
        assertEquals("网书", io { appDb.bookDao.getBook("http://b/1") }.name)
        assertEquals("移出书架", activity.getBinding().tvShelf.text.toString())
        // The test also expects the result intent to carry changeShelf = true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("changeShelf", false))
    }

    // an online shelf book is removed without asking
    @Test
    fun removesOnlineBookFromShelf() {
        // Origin "src" is not Book.LOCAL, which is the case the test expects to be removed with no
        // confirmation.
        io { appDb.bookDao.insert(book("http://b/2", local = false)) }
        val activity = open(Intent().putExtra("bookUrl", "http://b/2"))
        activity.getBinding().tvShelf.performClick()
        // The toast is already there right after the click, but the label change is waited for.
        assertEquals("已移出书架", ShadowToast.getTextOfLatestToast())
        waitUntil { activity.getBinding().tvShelf.text.toString() == "加入书架" }
        assertNull(io { appDb.bookDao.getBook("http://b/2") })
    }

    /**
     * A local book shows an AlertDialog with a checkbox. The helper sets the box to withFile,
     * confirms, waits for the screen to finish and checks that the row is gone.
     */
    private fun deleteLocal(withFile: Boolean): BookInfoActivity {
        val activity = shelfBook()
        activity.getBinding().tvShelf.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the view tree: a CheckBox is returned as it is, a ViewGroup yields
        // the first match among its children, and any other view yields null.
        fun find(v: android.view.View): CheckBox? = v as? CheckBox
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! makes the test fail if the dialog holds no checkbox.
        find(alert.window!!.decorView)!!.isChecked = withFile
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        assertNull(io { appDb.bookDao.getBook(book().bookUrl) })
        return activity
    }

    // a local book is deleted after confirmation, with its file when asked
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

    /**
     * Builds chapters whose index equals their position. For example, ("序", "第一章", "第二章", "第三章")
     * puts "第三章" at index 3, with urls c0 to c3.
     */
    private fun chapters(vararg titles: String) = titles.mapIndexed { i, t ->
        BookChapter().apply { url = "c$i"; title = t; index = i; bookUrl = book().bookUrl }
    }.toTypedArray()

    // refresh reads the new table of contents and finds the reading chapter in it
    @Test
    fun refreshFixesReadingIndex() {
        val activity = shelfBook()
        io { appDb.bookChapterDao.insert(*chapters("序", "第一章", "第二章", "第三章")) }
        activity.getBinding().tvRefresh.performClick()
        // Refresh reloads the chapters asynchronously; four entries means the new table has been
        // read.
        waitUntil { activity.viewModel.chaptersLiveData.value?.size == 4 }
        // "第三章" moved from index 2 to 3 because a prologue came first, so the saved index must
        // follow the title.
        assertEquals(3, io { appDb.bookDao.getBook(book().bookUrl) }.durChapterIndex)
    }

    // a book not on the shelf gets its index fixed in memory only
    @Test
    fun unshelvedBookIndexIsNotSaved() {
        // Opened with extras only, so no database row exists for this book.
        val activity = open(Intent().putExtra("bookUrl", book().bookUrl).putExtra("name", "本地"))
        io { appDb.bookChapterDao.insert(*chapters("第三章")) }
        // The title is set on the view model's book so that the lookup searches for it.
        activity.viewModel.bookData.value!!.durChapterTitle = "第三章"
        activity.refreshBook()
        waitUntil { activity.viewModel.chaptersLiveData.value != null }
        // The only chapter is "第三章", so the index is fixed to 0 in memory.
        assertEquals(0, activity.viewModel.bookData.value!!.durChapterIndex)
        assertNull(io { appDb.bookDao.getBook(book().bookUrl) })
    }

    // share (app.ui.action.ActionClickListener kind 3) with the write-settings permission
    @Test
    fun sharesTheApp() {
        val activity = shelfBook()
        activity.getBinding().tvShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    // without it, the prompt's confirm opens the permission page
    @Test
    fun shareAsksForPermission() {
        val activity = shelfBook()
        // Marking the write-settings op as errored for this uid and package makes the permission
        // appear denied, so the share click shows a prompt.
        shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        activity.getBinding().tvShare.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The settings page opens after the confirm, so the test waits for a started activity.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    // a chapter picked in the chapter list is saved and the reader opens there
    @Test
    fun pickedChapterOpensReader() {
        val activity = shelfBook()
        activity.getBinding().tvToc.performClick()
        val toc = shadowOf(activity).nextStartedActivityForResult
        // The same start is also recorded in the plain started list, so it is drained here. The
        // later peek then only sees the reader.
        shadowOf(activity).nextStartedActivity
        assertEquals("com.seldara.yedw.ui.book.toc.TocActivity", toc.intent.component!!.className)
        // Returns chapter index 1 and position 40 as the table of contents would.
        shadowOf(activity).receiveResult(toc.intent, Activity.RESULT_OK, Intent().putExtra("index", 1).putExtra("chapterPos", 40))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, reader.component!!.className)
        assertEquals(book().bookUrl, reader.getStringExtra("bookUrl"))
        // The picked position is expected in the stored book before the reader opens.
        assertEquals(40, io { appDb.bookDao.getBook(book().bookUrl) }.durChapterPos)
    }

    // the edit screen's close (app.ui.events.ClickDispatcher kind 6)
    @Test
    fun editClosesUnsaved() {
        val info = shelfBook()
        info.getBinding().tvEdit.performClick()
        // The edit screen is built by hand from the intent that the info screen started for a
        // result.
        val edit = Robolectric.buildActivity(BookInfoEditActivity::class.java, shadowOf(info).nextStartedActivityForResult.intent).setup().get()
        edit.getBinding().ivBack.performClick()
        assertTrue(edit.isFinishing)
    }

    // the edit screen of a book not on the shelf opens with empty fields
    @Test
    fun editOfAnUnshelvedBookOpensEmpty() {
        val info = open(Intent().putExtra("bookUrl", "http://b/3").putExtra("name", "网书").putExtra("origin", "src"))
        info.getBinding().tvEdit.performClick()
        val edit = Robolectric.buildActivity(BookInfoEditActivity::class.java, shadowOf(info).nextStartedActivityForResult.intent).setup().get()
        var loaded = false
        // The first value of bookData marks the edit screen as loaded.
        edit.viewModel.bookData.observeForever { loaded = true }
        waitUntil { loaded }
        // The book is not on the shelf, so the name field stays empty.
        assertEquals("", edit.getBinding().etName.text.toString())
    }
}
