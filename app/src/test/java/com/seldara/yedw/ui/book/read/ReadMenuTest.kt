/*
 * Robolectric tests for the reader menu and the sheets it opens, on a fixed 360×640dp screen with
 * native graphics. Each test opens the reader through ReaderFixture and shows the menu with a
 * middle tap, showMenu, or a menu button. Instead of running animations, tests call
 * ReadMenuAnimListener.onAnimationEnd directly to finish the hide. Settings are checked in
 * ReadBookConfig, in SharedPrefs, on the read view and on the more-settings screen built from the
 * started intent.
 */
package com.seldara.yedw.ui.book.read

import android.view.View
import android.view.animation.AlphaAnimation
import app.read.listeners.ReadMenuAnimListener
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.book.toc.TocActivity
import com.seldara.yedw.ui.config.MoreSettingActivity
import config.AnalyticsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadMenuTest {

    // a tap in the middle shows the menu; once its out-animation ends it is gone again
    @Test
    fun menuShowsAndHides() {
        val activity = ReaderFixture.open().get()
        val menu = activity.getBinding().readMenu
        // A tap at half the width hits the middle zone, which shows the menu.
        activity.onPageTap(0.5f)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(View.VISIBLE, menu.binding.slTop.visibility)
        var after = false
        menu.hide { after = true }
        // Ends the out-animation by hand with a placeholder animation; hiding should then finish
        // and run the callback.
        ReadMenuAnimListener(menu).onAnimationEnd(AlphaAnimation(0f, 1f))
        assertEquals(View.GONE, menu.visibility)
        assertFalse(menu.cnaShowMenu)
        assertTrue(after)
        menu.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // the night button flips night mode and the reader's night mask follows
    @Test
    fun nightToggle() {
        val activity = ReaderFixture.open().get()
        activity.showMenu()
        activity.getBinding().readMenu.binding.llNight.performClick()
        assertTrue(AnalyticsHelper.isNightMode())
        // The night mask becomes visible once night mode is on.
        assertEquals(View.VISIBLE, activity.nightView!!.visibility)
    }

    // "more" opens the sheet; its chapter row hides the menu and opens the chapter list
    @Test
    fun moreSheetOpensChapterList() {
        val activity = ReaderFixture.open().get()
        val menu = activity.getBinding().readMenu
        activity.showMenu()
        menu.binding.ivMore.performClick()
        val sheet = ReaderFixture.sheet<ReadMoreDialog>(activity)
        sheet.binding.llChapter.performClick()
        // The menu's hide is ended by hand here, before the chapter list start is checked.
        ReadMenuAnimListener(menu).onAnimationEnd(AlphaAnimation(0f, 1f))
        assertEquals(TocActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    // settings sheet: row spacing slider, page-animation list and the volume switch
    @Test
    fun settingsSheet() {
        val activity = ReaderFixture.open().get()
        activity.getBinding().readMenu.binding.llSetting.performClick()
        val dialog = ReaderFixture.sheet<ReadSettingDialog>(activity)
        // dialogCount lets the test check that the sheet is counted while open and released on
        // dismiss.
        assertEquals(1, activity.dialogCount)
        // Dragging the row-spacing slider by 2 is expected to give lineSpacingExtra 14.
        dialog.binding.seekReadPage1.drag(2)
        assertEquals(14, ReadBookConfig.lineSpacingExtra)
        waitFor { dialog.binding.recFydh.findViewHolderForAdapterPosition(4) != null }
        // Row 4 of the page-animation list is expected to select animation 3 and put the read view
        // into scroll mode.
        dialog.binding.recFydh.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(3, ReadBookConfig.pageAnim)
        assertTrue(activity.getBinding().readView.scrollMode)
        dialog.binding.sbVolume.isChecked = !dialog.binding.sbVolume.isChecked
        // The stored flag, read with default true, must match the switch after the flip.
        assertEquals(dialog.binding.sbVolume.isChecked, SharedPrefs.getBoolean(activity, "volumeKeyPage", true))
        dialog.dismiss()
        waitFor { activity.dialogCount == 0 }
    }

    // the settings sheet's "more settings" opens the more-settings screen: keep-light choice, left-hand zones
    @Test
    fun moreSettings() {
        val activity = ReaderFixture.open().get()
        activity.getBinding().readMenu.binding.llSetting.performClick()
        ReaderFixture.sheet<ReadSettingDialog>(activity).requireView().findViewById<View>(com.yystv.www.R.id.tv_more_setting)!!.performClick()
        // The more-settings screen is built from the intent the sheet started.
        val b = Robolectric.buildActivity(MoreSettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().getBinding()
        // With no keep_light value stored, the all-time choice is expected to be selected.
        assertTrue(b.tvTimeAll.isSelected)
        b.tvTime5.performClick()
        // The five-minute choice stores "300" under keep_light.
        assertEquals("300", SharedPrefs.getString(activity, "keep_light", null))
        assertTrue(b.tvTime5.isSelected)
        assertFalse(b.tvTimeAll.isSelected)
        b.sbNextLeft.performClick()
        // The left-hand switch is expected to set all four zones to 1; the default of 2 shows
        // whether a zone was written.
        for (key in listOf("clickActionTopLeft", "clickActionMiddleLeft", "clickActionBottomLeft", "clickActionTopCenter"))
            assertEquals(1, SharedPrefs.getInt(activity, 2, key))
        b.sbScreen.performClick()
        assertEquals("2", config.AppConfig.getSetting())
    }

    // the settings sheet's "TXT TOC rules" opens the rules; a tapped rule splits the open book again
    // and is the one in use; OK (ActionClickListener 8) hands it to the reader and closes, cancel (ClickDispatcher 11) closes
    @Test
    fun tocRuleSplitsAgain() {
        val activity = ReaderFixture.open().get()
        ReaderFixture.io {
            com.seldara.yedw.data.appDb.txtTocRuleDao.insert(com.seldara.yedw.data.entities.TxtTocRule().apply {
                // The rule matches paragraph lines whose number ends in 0, so the book is split at
                // every tenth paragraph.
                name = "十段"; rule = "^这是第[0-9]*0段.*$"; serialNumber = 5
            })
        }
        activity.onSettingClick()
        ReaderFixture.sheet<ReadSettingDialog>(activity).requireView().findViewById<View>(com.yystv.www.R.id.tv_toc_regex)!!.performClick()
        val dialog = ReaderFixture.sheet<com.seldara.yedw.ui.book.read.config.TocRegexDialog>(activity)
        waitFor { dialog.tocRegexAdapter.itemCount > 0 }
        val position = (0 until dialog.tocRegexAdapter.itemCount).first { dialog.tocRegexAdapter.getItem(it)!!.name == "十段" }
        waitFor { dialog.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The new split is expected to give 18 chapters.
        waitFor { reader.ReadAloudController.chapterCount == 18 }
        // Chapter titles now come from the paragraph lines that the rule matched.
        waitFor { activity.getBinding().tvChapterName.text.toString().startsWith("这是第10段") }
        // The tapped rule is marked in use by a ✓ at the end of its name.
        assertTrue(dialog.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(com.yystv.www.R.id.tv_chapter_name)!!.text.endsWith("✓"))
        dialog.binding.tvOk.performClick()
        waitFor { !dialog.isAdded }
        // The count is unchanged after OK, so the new split is kept.
        assertEquals(18, reader.ReadAloudController.chapterCount)
        ReaderFixture.sheet<ReadSettingDialog>(activity).requireView().findViewById<View>(com.yystv.www.R.id.tv_toc_regex)!!.performClick()
        val again = ReaderFixture.sheet<com.seldara.yedw.ui.book.read.config.TocRegexDialog>(activity)
        again.binding.tvCancel.performClick()
        waitFor { !again.isAdded }
    }
}
