/*
 * Robolectric tests for several book screens: read records, audio playback, search-in-content, the
 * search dialog and the file picker. Each test seeds the database through io so the queries run
 * off the main thread, because the clearAllTables step in @Before also runs that way. waitUntil
 * then idles the main looper until the screen reflects the seeded data. Results that leave a
 * screen are read from Robolectric shadows: the next started activity, the latest toast, and the
 * activity's result code and intent.
 */
package com.seldara.yedw.ui.book

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import app.search.SearchDialog
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.ReadRecord
import com.seldara.yedw.ui.about.ReadRecordActivity
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.searchContent.SearchContentActivity
import com.seldara.yedw.ui.document.HandleFileActivity
import com.seldara.yedw.ui.document.HandleFileContract
import n4.AudioPlayController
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
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ReadRecordAudioSearchTest {
    /**
     * A getter, so each use returns the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clear() = io { appDb.clearAllTables() }

    // records of shelf books and of others; a record opens its book in the reader
    @Test
    fun readRecordOpensItsBook() {
        io {
            // One book is on the shelf. The two records are one whose name matches that book and
            // one whose name matches no shelf book, so each adapter should list exactly one row.
            appDb.bookDao.insert(Book().apply { bookUrl = "u1"; name = "在架" })
            appDb.readRecordDao.insert(ReadRecord().apply { bookName = "在架" }, ReadRecord().apply { bookName = "不在" })
        }
        val activity = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        waitUntil { activity.recordAdapter.value.itemCount == 1 && activity.otherRecordAdapter.value.itemCount == 1 }
        activity.getBinding().recyclerViewOther.clickRow(0)
        // Tapping the record whose book is not on the shelf shows a toast that names the missing
        // book instead of opening anything.
        waitUntil { ShadowToast.getTextOfLatestToast() == "书架中没有《不在》" }
        activity.getBinding().recyclerView.clickRow(0)
        // The activity may start only after background work, so the test waits for it before
        // popping it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, next.component!!.className)
        // The reader receives the shelf book's url, which was found from the record's book name.
        assertEquals("u1", next.getStringExtra("bookUrl"))
    }

    /** A tenth of a second of 8 kHz mono 16-bit silence. */
    private fun wav(): File {
        // 1600 zero bytes is 800 samples of 2 bytes each; at 8000 samples per second that is 0.1
        // s.
        val data = ByteArray(1600)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 1600
            // data bytes gives 1636.
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVEfmt ".toByteArray()); putInt(16)
            // The values are PCM format 1, 1 channel, 8000 Hz, byte rate 16000 (8000 × 1 × 2),
            // block align 2 and 16 bits per sample.
            putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data.size)
        }
        // The 44-byte header plus the data makes a 1644-byte file in the app's files directory.
        return File(app.filesDir, "a.wav").apply { writeBytes(header.array() + data) }
    }

    // the play button plays, pauses and resumes an audio book (app.ui.action.ClickDispatcher kind 3)
    @Test
    fun audioPlaysPausesResumes() {
        // The file URI serves as both the book's url and the extra the audio screen is opened
        // with, so the screen finds this book.
        val url = Uri.fromFile(wav()).toString()
        io { appDb.bookDao.insert(Book().apply { bookUrl = url; name = "有声"; type = 1 }) }
        val activity = Robolectric.buildActivity(AudioPlayActivity::class.java, Intent().putExtra("bookUrl", url)).setup().get()
        waitUntil { activity.getBinding().tvTitle.text.toString() == "有声" }
        // status lives on a shared controller object, so it is reset to 0 first, so that a value
        // left by another test cannot change which branch a click takes.
        AudioPlayController.status = 0
        activity.getBinding().ivPlay.performClick()
        // Each click is expected to toggle between status 1 with playWhenReady true and status 3
        // with playWhenReady false.
        assertEquals(1, AudioPlayController.status)
        assertTrue(AudioPlayController.player!!.playWhenReady)
        activity.getBinding().ivPlay.performClick()
        assertEquals(3, AudioPlayController.status)
        assertFalse(AudioPlayController.player!!.playWhenReady)
        activity.getBinding().ivPlay.performClick()
        assertEquals(1, AudioPlayController.status)
        assertTrue(AudioPlayController.player!!.playWhenReady)
        // The player is released so no live player is left on the shared controller for later
        // tests.
        AudioPlayController.player!!.release()
    }

    // search in content: clear (app.ui.click3.ClickHandler kind 11), close (app.ui.action.ActionClickListener kind 9)
    @Test
    fun searchContentClearsAndCloses() {
        // No book is stored under "x"; the test only uses the clear and back buttons, which need
        // no book.
        val activity = Robolectric.buildActivity(SearchContentActivity::class.java, Intent().putExtra("bookUrl", "x")).setup().get()
        activity.binding.etSearch.setText("雨")
        activity.binding.ivClear.performClick()
        assertEquals("", activity.binding.etSearch.text.toString())
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // the search dialog: OK (app.adinfo.ui.ClickDispatcher default) hands the text on and closes,
    // cancel (app.ui.action.ActionClickListener else-branch) only closes
    @Test
    fun searchDialogOkAndCancel() {
        val host = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        val typed = ArrayList<String>()
        // The callback collects every text it is given, so the test can check that OK delivered
        // exactly one string.
        val ok = SearchDialog(host).apply { callback = object : SearchDialog.Callback { override fun onInput(text: String) { typed += text } }; show() }
        ok.binding.inputField.setText("词")
        ok.binding.tvOk.performClick()
        assertEquals(listOf("词"), typed)
        assertFalse(ok.isShowing)
        // This second dialog has no callback, and cancel is expected only to close it.
        val cancel = SearchDialog(host).apply { show() }
        cancel.binding.tvCancel.performClick()
        assertFalse(cancel.isShowing)
    }

    // the file picker screen answers with the picked document; a cancelled pick answers nothing
    @Test
    fun handleFilePicksAFile() {
        // createIntent builds the launch intent for the picker screen, with mode set to 1 in the
        // configuration block.
        val intent = HandleFileContract().createIntent(app) { mode = 1 }
        val activity = Robolectric.buildActivity(HandleFileActivity::class.java, intent).setup().get()
        // Launching the screen is expected to start the system document picker for a result at
        // once.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker's answer is fed back as a successful result, which should make the screen
        // finish with that document.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://d/1")))
        assertTrue(activity.isFinishing)
        // The screen's own result code and intent are run back through the contract to recover the
        // document URI.
        assertEquals("content://d/1", HandleFileContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent).uri.toString())
        // A cancelled result with no intent must parse to a null uri, not throw.
        assertNull(HandleFileContract().parseResult(Activity.RESULT_CANCELED, null).uri)
    }
}
