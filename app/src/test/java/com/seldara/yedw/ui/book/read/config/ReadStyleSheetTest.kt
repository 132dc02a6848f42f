package com.seldara.yedw.ui.book.read.config

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.ReaderFixture
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import config.AnalyticsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reader's style sheet: style tiles, page-turn tiles, spacing presets, tap zones and the orientation buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadStyleSheetTest {

    private fun sheet(): Pair<ReadBookActivity, ReadStyleDialog> {
        val activity = ReaderFixture.open().get()
        return activity to ReaderFixture.styleSheet(activity)
    }

    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // a style tile becomes the style in use
    @Test
    fun styleTile() {
        val (_, dialog) = sheet()
        dialog.binding.rvStyle.row(1).performClick()
        assertEquals(1, ReadBookConfig.styleSelect)
    }

    // a long press on a tile switches to it and opens the style editor (background and text config)
    @Test
    fun styleTileLongPress() {
        val (activity, dialog) = sheet()
        dialog.binding.rvStyle.row(2).performLongClick()
        assertEquals(2, ReadBookConfig.styleSelect)
        ReaderFixture.sheet<BgTextConfigDialog>(activity)
    }

    // a page-turn tile sets the animation (row 4 = scroll) and the page follows
    @Test
    fun pageModeTile() {
        val (activity, dialog) = sheet()
        dialog.binding.rvPageMode.row(4).performClick()
        assertEquals(3, ReadBookConfig.pageAnim)
        assertTrue(activity.getBinding().readView.scrollMode)
    }

    // spacing presets, left-hand tap zones and the custom spacing sheet
    @Test
    fun spacingAndZones() {
        val (activity, dialog) = sheet()
        dialog.binding.flLineSpace2.performClick()
        assertEquals(18, ReadBookConfig.lineSpacingExtra)
        dialog.binding.flSectionSpace3.performClick()
        assertEquals(20, ReadBookConfig.paragraphSpacing)
        dialog.binding.tvLeft.performClick()
        assertEquals(1, prefs.SharedPrefs.getInt(activity, 2, "clickActionTopLeft"))
        dialog.binding.flLineSpaceMore.performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is app.ui.popup.ReadBottomLineDialog)
    }

    // "system" and "landscape" orientation buttons are stored and the reader turns;
    // the fourth option (sensor) stores mode "3"
    @Test
    fun orientationButtons() {
        val (activity, dialog) = sheet()
        dialog.binding.tvLand.performClick()
        assertEquals("2", AnalyticsHelper.getScreenOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        dialog.binding.tvSystem.performClick()
        assertEquals("0", AnalyticsHelper.getScreenOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        dialog.binding.tvChuangan.performClick()
        assertEquals("3", AnalyticsHelper.getScreenOrientation())
    }
}
