/*
 * Runs three cases against the open reader, each starting from ReaderFixture.open, which returns
 * only after ReadAloudController holds the book and a speech engine. Sheets are fetched with
 * ReaderFixture.sheet or childSheet once their views exist. waitFor runs the main looper while IO
 * threads load chapters or import files, so each assertion waits first for the screen state it
 * depends on.
 */
package com.seldara.yedw.ui.book.read

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import reader.ReadAloudController
import screen.ScreenUtils
import java.io.File

/** The reader's cases of the merged dispatchers app.ad.task.ClickDispatcher/CallbackDispatcher/AdTaskRunnable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReaderDispatchCasesTest {

    // "previous" on the progress sheet goes back a chapter and refreshes the sheet
    @Test
    fun progressSheetPrevious() {
        val activity = ReaderFixture.open().get()
        activity.onProgressClick()
        val dialog = ReaderFixture.sheet<ReadProgressDialog>(activity)
        // The drag to 2 first moves the reader to the third chapter (index 2), which gives tvPre a
        // chapter to go back to. Waiting on the chapter name keeps the click from racing the load.
        dialog.binding.seekReadPage.drag(2)
        waitFor { activity.getBinding().tvChapterName.text.toString() == "第3章 标题3" }
        dialog.binding.tvPre.performClick()
        waitFor { activity.getBinding().tvChapterName.text.toString() == "第2章 标题2" }
        assertEquals(1, ReadAloudController.chapterIndex)
        // After going back, the sheet has been refreshed: progress 1 matches chapter index 1, and
        // tvNext is enabled again because chapter 3 follows.
        assertEquals(1, dialog.binding.seekReadPage.progress)
        assertTrue(dialog.binding.tvNext.isEnabled)
    }

    // the engine sheet's import picks a file; the picked JSON's engines are imported
    @Test
    fun engineSheetImportsPickedFile() {
        val activity = ReaderFixture.open().get()
        activity.onReadAloudClick()
        val aloud = ReaderFixture.sheet<ReadAloudDialog>(activity)
        aloud.binding.tvEngine.performClick()
        val engine = ReaderFixture.childSheet<SpeakEngineDialog>(aloud)
        engine.binding.tvImport.performClick()
        // The import click starts a picker for result. Its intent is taken from the shadow so the
        // reply below can be matched to that start.
        val started = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("tts", ".json").apply { writeText("""[{"id":9,"name":"本地","url":"http://tts/{{text}}"}]""") }
        // A file URI to a temporary JSON file stands for the user's pick. The sheet reads one
        // engine from it, named 本地.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { ShadowToast.getTextOfLatestToast() == "导入成功" }
        assertTrue(engine.viewModel.value.httpTtsList.any { it.name == "本地" })
    }

    // the menu's title bar is padded below the status bar
    @Test
    fun menuTitleBarBelowStatusBar() {
        val activity = ReaderFixture.open().get()
        val titleBar = activity.getBinding().readMenu.binding.titleBar
        val pad = ScreenUtils.getPadding(activity)
        val res = activity.resources
        // This is the platform's status_bar_height dimension. The title bar's top padding must be
        // this plus the same screen padding applied on its left.
        val statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        assertEquals(pad, titleBar.paddingLeft)
        assertEquals(statusBar + pad, titleBar.paddingTop)
    }
}
