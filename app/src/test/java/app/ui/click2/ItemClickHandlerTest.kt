/*
 * Drives the real main screen against the local server set up by ServerTest. The test opens the
 * featured tab and toggles its male and female headers, then checks which header is visible and
 * which pager page is current. The main looper is paused, so the test advances it by hand through
 * waitFor and idle.
 */
package app.ui.click2

import android.content.Intent
import android.view.View
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemClickHandlerTest : com.seldara.yedw.ServerTest() {
    // Featured tab on the female picks: tapping the female header goes back to the male picks (kind 3)
    @Test
    fun femaleHeaderSwitchesBackToTheMalePicks() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        main.getBinding().tabJingxuan.performClick()
        // Waits until a featured fragment exists and its categoryList is set, so the headers are
        // tapped only after that data is present.
        waitFor { main.supportFragmentManager.fragments.any { it is JingXuanFragment && it.categoryList != null } }
        val binding = main.supportFragmentManager.fragments.filterIsInstance<JingXuanFragment>().first().binding
        // Tapping the male header first moves the screen to the female picks, which is the
        // starting state the test needs.
        binding.llMale.performClick()
        assertEquals(View.VISIBLE, binding.llFemale.visibility)
        binding.llFemale.performClick()
        // idle() runs the paused main looper for 10 ms, so any work the click posted takes effect
        // before the checks.
        idle()
        assertEquals(View.VISIBLE, binding.llMale.visibility)
        assertEquals(View.GONE, binding.llFemale.visibility)
        assertEquals(0, binding.viewPager.currentItem)
        // Tearing the activity down ends this screen before the base class stops the server.
        controller.pause().stop().destroy()
    }
}
