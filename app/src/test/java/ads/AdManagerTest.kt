/*
 * Robolectric tests for AdManager.showAd and providerOrder. The provider shares are stored in the
 * "ad_config" preferences as adsgdt, adsks and adstaku, and open_ad turns ads on. The listener
 * records each event as a "name:id" string in order. AdManager.random is a global that tests
 * replace to fix the draw, and the @After method restores a real Random so a fixed one never leaks
 * into other tests.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdProviderListener
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.AdPlatform
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val events = mutableListOf<String>()
    private val listener = object : AdProviderListener {
        override fun onAdStartRequest(adId: String) { events += "start:$adId" }
        override fun onAdLoaded(adId: String) { events += "loaded:$adId" }
        override fun onAdShow(adId: String) { events += "show:$adId" }
        override fun onAdFailed(adId: String, error: String) { events += "failed:$adId" }
        override fun onAdExpose(adId: String) { events += "expose:$adId" }
        override fun onAdClicked(adId: String) { events += "click:$adId" }
        override fun onAdClose(adId: String) { events += "close:$adId" }
        override fun onAdVideoCached(adId: String) { events += "cached:$adId" }
        override fun onAdVideoComplete(adId: String) { events += "complete:$adId" }
        override fun onAdRewardVerify(adId: String) { events += "reward:$adId" }
        override fun onAllFailed() { events += "allFailed" }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * This is the same preferences file and mode AdManager reads its shares from.
     */
    private val prefs = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE)

    @After
    fun realRandom() {
        AdManager.random = Random()
    }

    private fun shares(gdt: Int, ks: Int, taku: Int) {
        // commit writes synchronously, so the values are in place before showAd or providerOrder
        // reads them.
        prefs.edit().putBoolean("open_ad", true).putInt("adsgdt", gdt).putInt("adsks", ks).putInt("adstaku", taku).commit()
    }

    /**
     * The close control is found by its content description "close". single() fails if there are
     * none or several.
     */
    private fun findClose(view: View): View {
        val found = ArrayList<View>()
        view.findViewsWithText(found, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.single()
    }

    // the splash of whichever provider the stored shares pick
    // is drawn in the container; a tap reports a click, closing it reports close
    @Test
    fun splashShowsInContainerAndReportsClose() {
        // Each pair sets the shares that should pick that platform. The first stores only open_ad,
        // so the default applies, which is taku alone, as providerOrder's first assertion shows.
        for ((platform, share) in listOf(
            AdPlatform.TAKU to { prefs.edit().putBoolean("open_ad", true).commit() }, // start screen default
            AdPlatform.GDT to { shares(1, 0, 0) },
            AdPlatform.KS to { shares(0, 1, 0) })) {
            share()
            // Clearing before each pass makes the expected events start at index 0 for every
            // platform.
            events.clear()
            val container = FrameLayout(activity)
            activity.setContentView(container)
            AdManager.setListener(listener)
            AdManager.showAd(activity, "ad_splash", null, container, listener)
            // Load and show callbacks are posted, so the main looper is idled before anything is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()

            // Event ids are the platform's type string, such as "taku", not the slot name.
            val type = platform.type
            assertEquals(1, container.childCount)
            val ad = container.getChildAt(0)
            assertEquals(listOf("start:$type", "loaded:$type", "expose:$type"), events)
            ad.performClick()
            findClose(ad).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // drop(3) skips the start, loaded and expose events, so only the tap and the close
            // remain. The close also removes the ad from the container.
            assertEquals(listOf("click:$type", "close:$type"), events.drop(3))
            assertEquals(0, container.childCount)
        }
    }

    // a slot no provider knows fails with each provider in turn, then all
    @Test
    fun unknownSlotReportsErrors() {
        // With every share at 1, all three providers are tried before giving up.
        shares(1, 1, 1)
        val container = FrameLayout(activity)
        AdManager.showAd(activity, "no_such_slot", null, container, listener)
        shadowOf(Looper.getMainLooper()).idle()
        // Each of the three providers fails once, allFailed comes last, and nothing is added to
        // the container.
        assertEquals(3, events.count { it.startsWith("failed:") })
        assertEquals("allFailed", events.last())
        assertEquals(0, container.childCount)
    }

    // The provider choice: first drawn by share, the rest by share; 0 leaves a provider out
    @Test
    fun providerOrderFollowsStoredShares() {
        // With no shares stored at all, the order is taku alone.
        assertEquals(listOf("taku"), AdManager.providerOrder(prefs))
        shares(0, 0, 0)
        // A share of 0 leaves its provider out, so all zeros give an empty order.
        assertTrue(AdManager.providerOrder(prefs).isEmpty())
        shares(1, 3, 0)
        // With shares 1 and 3, a draw of 0 puts gdt first and a draw of 1 puts ks first. The
        // remaining provider follows in both cases.
        AdManager.random = object : Random() { override fun nextInt(bound: Int) = 0 }
        assertEquals(listOf("gdt", "ks"), AdManager.providerOrder(prefs))
        AdManager.random = object : Random() { override fun nextInt(bound: Int) = 1 }
        assertEquals(listOf("ks", "gdt"), AdManager.providerOrder(prefs))
    }
}
