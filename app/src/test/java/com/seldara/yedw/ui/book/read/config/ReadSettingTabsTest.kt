/*
 * One test opens the reader through ReaderFixture, opens its settings sheet, and clicks the
 * sheet's three tabs in turn. After each click it checks that exactly the matching panel among
 * lin1, lin2 and lin3 is visible and the other two are GONE.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import com.seldara.yedw.ui.book.read.ReaderFixture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadSettingTabsTest {

    // the reader's settings sheet switches its panel with its three tabs (dispatchers bound in initView)
    @Test
    fun tabsSwitchPanels() {
        val activity = ReaderFixture.open().get()
        activity.onSettingClick()
        val dialog = ReaderFixture.sheet<ReadSettingDialog>(activity)
        val b = dialog.binding
        b.tvqt.performClick()
        // The order tvqt, tvcz, tvjm shows lin3, lin2 and then lin1. Each click hides both other
        // panels, not just the one shown before.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.lin1, b.lin2, b.lin3).map { it.visibility })
        b.tvcz.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.lin1, b.lin2, b.lin3).map { it.visibility })
        b.tvjm.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.lin1, b.lin2, b.lin3).map { it.visibility })
    }
}
