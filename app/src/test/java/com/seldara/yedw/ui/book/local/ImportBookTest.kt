/*
 * Robolectric tests for the local import screen, over a books folder that is rebuilt before each
 * test. The folder holds a subfolder with one txt file, two txt files and one mp3. open points the
 * screen at the folder and waits for three rows: the subfolder and the two txt files, with the mp3
 * left out. The tests click rows through clickRow and check the add button's count, locked rows,
 * select-all and deletion after a confirm.
 */
package com.seldara.yedw.ui.book.local

import android.content.Intent
import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.clickRow
import com.seldara.yedw.ui.book.io
import com.seldara.yedw.ui.book.waitUntil
import dialogs.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportBookTest {
    /**
     * Lives under the app's files dir, so the test needs no storage permission.
     */
    private val dir = File(RuntimeEnvironment.getApplication().filesDir, "books")

    /**
     * The tables are cleared first so no file counts as shelved. The folder is deleted before
     * mkdirs so files from an earlier test cannot add rows.
     */
    @Before
    fun files() {
        io { appDb.clearAllTables() }
        dir.deleteRecursively()
        File(dir, "sub").mkdirs()
        File(dir, "sub/c.txt").writeText("c")
        File(dir, "a.txt").writeText("a")
        File(dir, "b.txt").writeText("b")
        File(dir, "song.mp3").writeText("m")
    }

    private fun open(): ImportBookActivity {
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java, Intent().putExtra("path", dir.path)).setup().get()
        // Three rows are expected once listing ends.
        waitUntil { activity.adapter.itemCount == 3 }
        return activity
    }

    private fun click(activity: ImportBookActivity, i: Int) = activity.getBinding().recyclerView.clickRow(i)

    // folders first, text files only; a file click selects it, a folder click opens it
    @Test
    fun listsSelectsAndOpensFolders() {
        val activity = open()
        // The folder comes before the files.
        assertEquals(listOf("sub", "a.txt", "b.txt"), activity.adapter.items.map { it.name })
        click(activity, 1)
        // The add button shows the selection count in brackets.
        assertEquals("加入书架(1)", activity.getBinding().tvAddShelf.text.toString())
        click(activity, 0)
        waitUntil { activity.adapter.items.map { it.name } == listOf("c.txt") }
        // After the subfolder opens, the parent folder is the single entry on the path stack.
        assertEquals("books", activity.subDocs.single().name)
    }

    // adding and reading: ReaderWayInTest: a shelved file can't be selected again
    @Test
    fun shelvedFileLocked() {
        val activity = open()
        click(activity, 1)
        activity.getBinding().tvAddShelf.performClick()
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast())
        // Adding is asynchronous; the row is locked once its name shows in lockedNames.
        waitUntil { activity.adapter.lockedNames.contains("a.txt") }
        // A click on a locked row must not select it.
        click(activity, 1)
        assertTrue(activity.adapter.selectedItems.isEmpty())
    }

    // select all (app.adinfo.ui.ClickDispatcher kind 7) takes the files, not the folder; again clears
    @Test
    fun selectAllTogglesFiles() {
        val activity = open()
        activity.getBinding().tvSelectAll.performClick()
        // The count is 2 because only the two files are selected, not the folder.
        assertEquals("加入书架(2)", activity.getBinding().tvAddShelf.text.toString())
        activity.getBinding().tvSelectAll.performClick()
        assertTrue(activity.adapter.selectedItems.isEmpty())
        activity.getBinding().ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // selected documents are deleted after confirmation
    @Test
    fun deletesSelectedDocuments() {
        val activity = open()
        // Row 2 is b.txt: the folder, then a.txt, then b.txt.
        click(activity, 2)
        activity.getBinding().tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).tvPositive.performClick()
        // Two rows remain once the deletion has run.
        waitUntil { activity.adapter.itemCount == 2 }
        assertFalse(File(dir, "b.txt").exists())
    }
}
