package com.seldara.yedw.ui.book.read

import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.ReadLightDialog
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog
import config.AnalyticsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.SharedPrefs
import reader.ReadAloudController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadSheetsTest {

    // the light sheet sets the window brightness from the slider and holds one bottomDialog count while open
    @Test
    fun lightSheetSetsBrightness() {
        val activity = ReaderFixture.open().get()
        activity.onLightClick()
        val dialog = ReaderFixture.sheet<ReadLightDialog>(activity)
        assertEquals(1, activity.bottomDialog)
        dialog.binding.seekBrightness.drag(128)
        assertEquals(128, AnalyticsHelper.lightValue)
        assertEquals(128 / 255f, activity.window.attributes.screenBrightness, 0.001f)
        dialog.dismiss()
        waitFor { activity.bottomDialog == 0 }
    }

    // Rule: with follow-system brightness on, the slider is disabled and the window follows the system (-1)
    @Test
    fun followSystemBrightness() {
        val activity = ReaderFixture.open().get()
        SharedPrefs.putBoolean(activity, "brightnessAuto", true)
        activity.onLightClick()
        val dialog = ReaderFixture.sheet<ReadLightDialog>(activity)
        assertFalse(dialog.binding.seekBrightness.seekBar.isEnabled)
        assertEquals(-1f, activity.window.attributes.screenBrightness, 0f)
        assertEquals(android.view.View.VISIBLE, dialog.binding.tvAnForbidden.visibility)
    }

    // the progress sheet shows the chapter on its slider; releasing it on chapter 3 opens chapter 3
    @Test
    fun progressSheetJumpsToChapter() {
        val activity = ReaderFixture.open().get()
        activity.onProgressClick()
        val dialog = ReaderFixture.sheet<ReadProgressDialog>(activity)
        assertEquals(2f, dialog.binding.seekReadPage.max)
        assertFalse(dialog.binding.tvPre.isEnabled)
        assertTrue(dialog.binding.tvNext.isEnabled)
        dialog.binding.seekReadPage.drag(2)
        waitFor { activity.getBinding().tvChapterName.text.toString() == "第3章 标题3" }
        assertEquals(2, ReadAloudController.chapterIndex)
        assertFalse(dialog.binding.tvNext.isEnabled)
    }
}
