/*
 * Exercises small UI listeners from the ad-info and reward pages with real views under
 * Robolectric. The touch tests count onDown through a real GestureDetector. This shows the event
 * reached the detector while the listener still returns false. The remaining tests check a
 * one-shot height copy, the header rule of a WebView load task and the count-down tip's rounding.
 */
package app.adinfo.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.webkit.WebView
import android.widget.TextView
import android.widget.ScrollView
import app.ad.task.GestureTouchListener
import com.alliance.ssp.ad.activity.AppInfoViewActivity
import com.alliance.ssp.ad.activity.NMRewardVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdInfoListenersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * onDown returns true and bumps downs[0], so the count says how many down events the detector
     * saw.
     */
    private fun detector(downs: IntArray) = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean { downs[0]++; return true }
    })

    /**
     * A single ACTION_DOWN at (5, 5) with zero times, which is enough for onDown.
     */
    private fun down() = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0)

    @Test
    fun rewardPageFeedsTouchesToItsDetectorWithoutConsumingThem() {
        val downs = intArrayOf(0)
        val activity = NMRewardVideoActivity().apply { D = detector(downs) }
        // Returning false leaves the event for the view itself, yet the detector has still been
        // fed once.
        assertFalse(ActivityTouchListener(activity).onTouch(View(context), down()))
        assertEquals(1, downs[0])
    }

    @Test
    fun touchesPassThroughTheGestureDetector() {
        val downs = intArrayOf(0)
        assertFalse(GestureTouchListener(detector(downs)).onTouch(View(context), down()))
        assertEquals(1, downs[0])
    }

    // the scroll view takes the content's height, once
    @Test
    fun scrollViewTakesTheContentHeightOnce() {
        val scroll = ScrollView(context).apply { layoutParams = ViewGroup.LayoutParams(100, 10) }
        // layout() gives the content a 250 px height without a measure pass.
        val content = LinearLayout(context).apply { layout(0, 0, 100, 250) }
        val listener = ScrollHeightSyncListener(scroll, content)
        scroll.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listener.onGlobalLayout()
        assertEquals(250, scroll.layoutParams.height)
        content.layout(0, 0, 100, 400)
        scroll.viewTreeObserver.dispatchOnGlobalLayout()
        // After the content grows to 400 and layout is dispatched again, the height stays 250, so
        // the copy happens only once.
        assertEquals(250, scroll.layoutParams.height)
    }

    // the header goes only with open mode 0, URL-encoded
    @Test
    fun appInfoPageLoadsItsUrlWithTheRequestedWithHeader() {
        val page = AppInfoViewActivity()
        val web = WebView(context)
        WebLoadTask(page, "a b", web, "https://x.example/info").run()
        assertEquals("https://x.example/info", shadowOf(web).lastLoadedUrl)
        // The space in "a b" is form-encoded to a plus sign.
        assertEquals(mapOf("X-Requested-With" to "a+b"), shadowOf(web).lastAdditionalHttpHeaders)
        page.openMode = 1
        val plain = WebView(context)
        WebLoadTask(page, "a b", plain, "https://x.example/other").run()
        assertEquals("https://x.example/other", shadowOf(plain).lastLoadedUrl)
        // With open mode 1, the URL loads with no extra headers at all.
        assertEquals(null, shadowOf(plain).lastAdditionalHttpHeaders)
    }

    // The count-down tip: whole seconds rounded up, never 0; nothing while the tip view is absent
    @Test
    fun countDownTipShowsSecondsRoundedUp() {
        val page = Robolectric.buildActivity(NMRewardVideoActivity::class.java).get()
        // Runs before any TextView is assigned, which must not throw.
        CountdownTipTask(page, 2.4).run()
        page.v = TextView(context)
        CountdownTipTask(page, 0.0).run()
        // 0.0 seconds shows 1, since the tip never shows 0.
        assertEquals("1 秒后可获得奖励", page.v.text.toString())
    }
}
