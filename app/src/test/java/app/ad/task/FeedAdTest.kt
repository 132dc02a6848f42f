/*
 * Drives the feed ad path under Robolectric. A request through AllianceAdProvider fills loaded
 * through the recorder, then ExpressFeedAdRenderer puts the ad into a container on the activity.
 * Each callback the ad reaches appends a name to events, so tests can assert the exact order.
 * Image tests serve every URL from a MockWebServer and poll with waitFor, because downloads can
 * finish off the main thread while the looper is paused. Other tests build an AccountStore by hand
 * and call its listeners directly.
 */
package app.ad.task

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads2.AllianceAdProvider
import app.ads2.AdPositionMap
import app.ads2.ExpressFeedAdRenderer
import app.ads2.ExpressFeedLoadListener
import b3.AdSettingsBuilder
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedAdTest {
    /**
     * setup() takes the activity through create, start and resume, so views set into it can be
     * laid out and shown.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Ordered log of callback names; assertions compare whole lists, so an extra or repeated
     * callback fails them.
     */
    private val events = mutableListOf<String>()
    private val recorder = object : AdSettingsBuilder {
        override fun onRequestStart(adProviderType: String) {}
        override fun onRequestFail(adProviderType: String, message: String?) { events += "fail" }
        // Loaded ads go to loaded, not events; the cast throws if anything but an SAExpressFeedAd
        // is handed over.
        override fun onAdsLoaded(adProviderType: String, ads: List<*>) { loaded += ads.map { it as SAExpressFeedAd } }
        override fun onExposure(ad: Any?, adProviderType: String) { events += "show" }
        override fun onRenderSuccess(ad: Any?, adProviderType: String) { events += "rendered" }
        override fun onRenderFail(ad: Any?, adProviderType: String) { events += "renderFail" }
        override fun onClick(ad: Any?, adProviderType: String) { events += "click" }
        override fun onClose(ad: Any?, adProviderType: String) { events += "close" }
    }
    /**
     * Declared after recorder, which reads it only when a callback runs, after construction has
     * finished.
     */
    private val loaded = mutableListOf<SAExpressFeedAd>()
    private val provider = AllianceAdProvider()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Every path gets the same fixed 64-byte body, whatever its name.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(ByteArray(64) { 7 }))
        }
    }

    @After
    fun reset() {
        // These SDK fields are static, so values one test sets would otherwise reach the next.
        SAAllianceAdSdk.feedImages = emptyList()
        SAAllianceAdSdk.feedDisplayMode = 0
        SAAllianceAdSdk.feedIcon = ""
        server.shutdown()
    }

    /**
     * Runs main-looper tasks due within ms of fake time; with 0, only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: () -> Boolean) {
        // Up to 500 rounds: drain the looper, check, then sleep 20 ms of real time so off-thread
        // work can progress, giving roughly 10 s before failing.
        repeat(500) { idle(); if (what()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** Loads one feed ad through the Alliance provider and renders it with the app's renderer into a shown container. */
    private fun renderFeed(): FrameLayout {
        // The position key is mapped before the request is made.
        AdPositionMap.posIdMap["ad_feed"] = "2001"
        provider.showInterstitial(activity, "gdt", "ad_feed", 0, recorder)
        idle()
        val container = FrameLayout(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(-1, -1))
        // single() demands exactly one loaded ad; zero or several throw here.
        ExpressFeedAdRenderer().showAd("gdt", loaded.single(), container)
        return container
    }

    private fun url(name: String) = server.url("/$name").toString()

    // the loaded feed ad (handed over by app.ad.DispatchRunnable) counts one
    // impression once it is on screen; its tap (app.ad.task.ClickDispatcher) and its close (ClickDispatcher5)
    // reach the app's feed listener
    @Test
    fun feedAdCountsImpressionAndForwardsClickAndClose() {
        val container = renderFeed()
        idle()
        val ad = loaded.single()
        // The event listener is attached after rendering; from here on, exposure, click and close
        // reach recorder.
        ad.setExpressFeedAdInteractionListener(ExpressFeedLoadListener.ExpressFeedAdEventListener(provider, "gdt", ad, recorder))
        assertEquals(1, container.childCount)
        idle(100)
        // Exactly one show after 100 ms on screen; the later relayout must not add another.
        assertEquals(listOf("show"), events)
        val view = container.getChildAt(0)
        container.requestLayout(); idle(100)
        view.performClick()
        // The close control is found by content description; single() fails if there is none or
        // more than one.
        val close = ArrayList<View>().also { view.findViewsWithText(it, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        close.single().performClick()
        idle()
        assertEquals(listOf("show", "click", "close"), events)
        assertEquals(0, container.childCount)
    }

    // three images fill the three slots; the third, a GIF, is polled by its own slot's flag
    @Test
    fun threeImagesFillTheSlots() {
        server.start()
        SAAllianceAdSdk.feedImages = listOf(url("a.png"), url("b.png"), url("c.gif"))
        // Mode 4 selects the three-slot layout.
        SAAllianceAdSdk.feedDisplayMode = 4
        val container = renderFeed()
        waitFor { container.childCount == 1 }
        val slots = ((container.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup)
        // Slots 0 and 1 hold an image view as their first child once their downloads land.
        waitFor { (0..1).all { (slots.getChildAt(it) as ViewGroup).getChildAt(0) is ImageView } }
        val gifSlot = slots.getChildAt(2) as ViewGroup
        // Each check advances 100 ms of fake time so the GIF slot's poll can fire; the GIF view is
        // the child spanning the slot's width.
        waitFor { idle(100); (0 until gifSlot.childCount).any { gifSlot.getChildAt(it).layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT } }
    }

    // the card gets the app's icon and the image, then the
    // downloaded GIF over it
    @Test
    fun gifJoinsTheImageOnceDownloaded() {
        server.start()
        SAAllianceAdSdk.feedImages = listOf(url("a.gif"))
        SAAllianceAdSdk.feedIcon = url("icon.png")
        val container = renderFeed()
        waitFor { container.childCount == 1 }
        val content = (container.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        waitFor { idle(100); content.childCount == 3 }
        // Exactly one of the three children spans the full width.
        assertEquals(1, (0..2).count { content.getChildAt(it).layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT })
    }

    // without a first slot the three-image layout fails the render
    @Test
    fun missingSlotFailsTheRender() {
        // Built directly with one image key, x, and mode 4, so no network is involved.
        val store = AccountStore(activity, null, listOf("x"), 4)
        store.adHolder.interactionListener = ExpressFeedLoadListener.ExpressFeedAdEventListener(provider, "gdt", object : SAExpressFeedAd {
            override val eCPM: String? = null
            override fun setExpressFeedAdInteractionListener(listener: com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener?) {}
            override fun render() {}
        }, recorder)
        // Clearing slot 0 is what makes the layout step fail once the main image arrives.
        store.slotViews[0] = null
        MainImageLoadCallback(store, activity).onLoaded("x", android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
        idle()
        assertEquals(listOf("renderFail"), events)
        // The failure is logged once, with a 1 prefix.
        assertEquals(listOf("1: 多图布局失败"), store.failures)
    }

    // half on screen is the line both ways, crossed once each; a hidden view times out at the 20th 100 ms tick
    @Test
    fun visibilityRules() {
        val store = AccountStore(activity, null, emptyList(), 0)
        val states = mutableListOf<Int>()
        store.eventHandler = object : android.os.Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) { states += msg.what }
        }
        val scroll = ScrollVisibilityListener(store)
        // 60 crosses half and sends 3; 70 stays above and sends nothing; 40 drops below and sends
        // 4; 10 stays below and sends nothing.
        scroll.onScroll(60f); scroll.onScroll(70f); scroll.onScroll(40f); scroll.onScroll(10f)
        idle()
        assertEquals(listOf(3, 4), states)
        assertEquals(1, store.impressions)
        store.view.visibility = View.GONE
        store.visibilityHandler.sendEmptyMessage(0)
        // The message handled at 0 ms is tick 1, and ticks at 100 to 1800 ms are 2 to 19, so there
        // is no timeout yet; the 20th tick lands at 1900 ms.
        idle(1800)
        assertTrue(store.failures.isEmpty())
        idle(100)
        assertEquals(listOf("信息流广告展示超时: 加载超时导致素材不可用"), store.failures)
    }

    // the app's privacy page opens
    @Test
    fun privacyLinkOpensThePage() {
        val store = AccountStore(activity, null, emptyList(), 0)
        store.appInfo.privacyUrl = "https://ads.example/privacy"
        LinkClickListener(store).onPrivacyClick(TextView(activity))
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://ads.example/privacy", intent.dataString)
    }
}
