/*
 * Checks that a rank fragment opened on pager item 3 returns to item 0 and marks its hot tab
 * selected once that tab is tapped.
 */
package com.seldara.yedw.ui.main.fenlei

import android.os.Looper
import com.seldara.yedw.base.TestBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankAllTypeCategoryFragmentTest {

    // opened on "new" (3), the "hot" tab goes back to tab and page 0 (app.ad.task.ClickDispatcher kind 20)
    @Test
    fun hotTabResetsToFirst() {
        val host = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        // The first argument sets the pager's starting item, which the assertion below reads back
        // as 3.
        val fragment = RankAllTypeCategoryFragment.newInstance(3, "玄幻", "male")
        // commitNow attaches the fragment at once, so its binding exists for the assertions that
        // follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(3, fragment.binding.viewPager.currentItem)
        fragment.binding.tvHot.performClick()
        // Idling the main looper runs any work the click queued before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.binding.viewPager.currentItem)
        assertTrue(fragment.binding.tvHot.isSelected)
    }
}
