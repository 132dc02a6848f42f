package com.seldara.yedw.ui.book.read.config

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.readconfig.listeners.PageKeyDialog
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.ReaderFixture
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import config.AnalyticsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs

/** The reader's settings sheet (menu "settings"): sliders, option lists, style rows, switches and the dialogs they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadSettingSheetTest {

    private fun sheet(): Pair<ReadBookActivity, ReadSettingDialog> {
        val activity = ReaderFixture.open().get()
        activity.onSettingClick()
        return activity to ReaderFixture.sheet(activity)
    }

    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // the text-size and paragraph-spacing sliders write ReadBookConfig
    @Test
    fun textSizeAndParagraphSliders() {
        val (_, dialog) = sheet()
        dialog.binding.seekReadPage.drag(24)
        assertEquals(24, ReadBookConfig.textSize)
        dialog.binding.seekReadPage2.drag(1)
        assertEquals(8, ReadBookConfig.paragraphSpacing)
    }

    // picking another background style switches to it and turns the night theme off
    @Test
    fun backgroundStyleRow() {
        val (_, dialog) = sheet()
        AnalyticsHelper.setNightTheme(true)
        dialog.binding.recbjs.row(1).performClick()
        assertEquals(1, ReadBookConfig.styleSelect)
        assertEquals(1, dialog.styleIndex)
        assertFalse(AnalyticsHelper.isNightTheme())
    }

    // a long press on a style row closes the sheet and switches the style
    @Test
    fun styleRowLongPress() {
        val (activity, dialog) = sheet()
        dialog.binding.recbjs.row(2).performLongClick()
        assertEquals(2, ReadBookConfig.styleSelect)
        waitFor { activity.supportFragmentManager.fragments.none { it is ReadSettingDialog } }
    }

    // the tap-zone rows put "previous page" on the left (row 0) or the right (row 1)
    @Test
    fun tapZoneRows() {
        val (activity, dialog) = sheet()
        dialog.binding.recFyxg.row(0).performClick()
        assertEquals(1, SharedPrefs.getInt(activity, 2, "clickActionTopLeft"))
        assertEquals(1, SharedPrefs.getInt(activity, 2, "clickActionBottomLeft"))
        assertEquals(2, SharedPrefs.getInt(activity, 2, "clickActionTopRight"))
        dialog.binding.recFyxg.row(1).performClick()
        assertEquals(2, SharedPrefs.getInt(activity, 2, "clickActionTopLeft"))
        assertEquals(2, SharedPrefs.getInt(activity, 2, "clickActionBottomLeft"))
        assertEquals(1, SharedPrefs.getInt(activity, 2, "clickActionTopRight"))
    }

    // an orientation row is stored and the reader turns
    @Test
    fun orientationRow() {
        val (activity, dialog) = sheet()
        AnalyticsHelper.setScreenOrientation("0")
        dialog.binding.recPmfx.row(2).performClick()
        assertEquals("2", AnalyticsHelper.getScreenOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    // a keep-screen-on row is stored as its index
    @Test
    fun keepLightRow() {
        val (activity, dialog) = sheet()
        dialog.binding.recZdxp.row(3).performClick()
        assertEquals("3", SharedPrefs.getString(activity, "keep_light", null))
    }

    // a switch of the "other" tab writes its pref
    @Test
    fun autoChangeSourceSwitch() {
        val (activity, dialog) = sheet()
        dialog.binding.sbAutoOrigin.isChecked = !dialog.binding.sbAutoOrigin.isChecked
        assertEquals(dialog.binding.sbAutoOrigin.isChecked, SharedPrefs.getBoolean(activity, "autoChangeSource", false))
    }

    // turning volume-key paging on opens the page-key dialog; OK saves its key codes and closes it
    @Test
    fun pageKeyDialog() {
        val (activity, dialog) = sheet()
        dialog.binding.sbVolume.isChecked = false
        dialog.binding.sbVolume.isChecked = true
        val keys = ShadowDialog.getLatestDialog() as PageKeyDialog
        keys.binding.etPrev.setText("24")
        keys.binding.etNext.setText("25,62")
        keys.binding.tvOk.performClick()
        assertEquals("24", SharedPrefs.getString(activity, "prevKeyCodes", null))
        assertEquals("25,62", SharedPrefs.getString(activity, "nextKeyCodes", null))
        assertFalse(keys.isShowing)
    }

    // a long press on a tap-zone row opens the zone editor; a zone takes the action picked; close dismisses it
    @Test
    fun clickActionConfigDialog() {
        val (activity, dialog) = sheet()
        dialog.binding.recFyxg.row(0).performLongClick()
        val zones = ReaderFixture.childSheet<ClickActionConfigDialog>(dialog)
        zones.binding.tvBottomLeft.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(0, SharedPrefs.getInt(activity, 2, "clickActionBottomLeft"))
        assertEquals("菜单", zones.binding.tvBottomLeft.text.toString())
        zones.binding.ivClose.performClick()
        waitFor { dialog.childFragmentManager.fragments.none { it is ClickActionConfigDialog } }
        assertTrue(dialog.isAdded)
    }
}
