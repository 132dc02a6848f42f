/*
 * Robolectric tests for the ad SDK's internals. These cover the reward page driven through
 * AllianceAdProvider, the banner loader, touch-offset tracking, pausing the player while a dialog
 * is open, download progress messages, the end of the count-down, the app-info icon and APK
 * downloads. Time is simulated: idle advances the main looper's clock, so count-downs pass without
 * real waiting. Most tests build a component directly and set its fields, then run one task or
 * listener on the test thread and check the fields and events it changes.
 */
package app.ad

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ad.sensor.ShakeSensor
import ad.util.DeviceInfoUtils
import ad.util.GestureTracker
import ad.util.ShakeDetector
import app.adinfo.ui.ApkDownloadListener
import app.adinfo.ui.ClickDispatcher
import app.adinfo.ui.ViewClickHandler
import app.adinfo.ui.DeferredAction
import app.adinfo.ui.IconLoadTask
import app.ads2.AdPositionMap
import app.ads2.AllianceAdProvider
import app.base.HttpClientFactory
import app.ui.events.BannerAdView
import app.video.PlayerDialogCallback
import app.video.RewardVideoPlayer
import b3.RewardVideoCallback
import com.alliance.ssp.ad.activity.AppInfoViewActivity
import com.alliance.ssp.ad.activity.NMRewardVideoActivity
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.banner.SABannerAd
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener
import com.alliance.ssp.ad.bean.Material
import com.alliance.ssp.ad.bean.SAAllianceAdData
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdInternalsTest {
    /**
     * A new set-up Activity per test is the host that the provider and the loaders start pages
     * from.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Idling advances the looper clock by ms and runs everything due by then. With 0, only what is
     * already due runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls up to 400 times, idling and then sleeping 20 ms each round. After about 8 s of sleeps
     * it fails with "timed out". Background work, such as HTTP, gets real time through the sleeps.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(400) { idle(); if (what()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }


    /** The provider loads the stand-in's reward video and shows it: the SDK's reward page opens. */
    private fun showReward(): NMRewardVideoActivity {
        val provider = AllianceAdProvider()
        // posIdMap is a global map. The entry makes the "ad_reward" slot resolve to position 5001
        // and stays set for later tests.
        AdPositionMap.posIdMap["ad_reward"] = "5001"
        // The provider type passed here, "gdt", comes back in the reward event, which is why the
        // expected entries read "reward:gdt".
        provider.showRewardVideo(activity, "gdt", "ad_reward", object : RewardVideoCallback {
            override fun onRequestStart(adProviderType: String) {}
            override fun onRequestFail(adProviderType: String, message: String?) {}
            override fun onRequestSuccess(adProviderType: String) {}
            override fun onAdShow(adProviderType: String) { events += "show" }
            override fun onExposure(adProviderType: String) { events += "expose" }
            override fun onAdClicked(adProviderType: String) { events += "click" }
            override fun onVideoComplete(adProviderType: String) { events += "complete" }
            override fun onRewardVerify(adProviderType: String) { events += "reward:$adProviderType" }
            override fun onVideoCached(adProviderType: String) {}
            override fun onAdClose(adProviderType: String) { events += "close" }
        })
        idle()
        provider.canShow(activity)
        // The provider starts the reward page with an intent on the host Activity. The test takes
        // that intent and builds the page from it so the page's lifecycle runs.
        val page = Robolectric.buildActivity(NMRewardVideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        return page
    }

    // the reward page counts down; then its close mark closes it with the video complete
    // (the provider reports the reward from the show, through the tree's AdLoadRunnable)
    @Test
    fun rewardPageClosesWithTheReward() {
        val page = showReward()
        assertEquals(View.GONE, page.t.visibility)
        // 6000 ms of looper time passes the count-down. page.t is hidden before it and visible
        // after it.
        idle(6000)
        assertEquals(View.VISIBLE, page.t.visibility)
        page.t.performClick()
        idle()
        assertTrue(page.isFinishing)
        // Only these three events arrive, in this order. Nothing is recorded for show or expose
        // even though the callback handles them.
        assertEquals(listOf("reward:gdt", "complete", "close"), events)
    }

    // closing early asks and pauses the video; "abandon" closes the page without the reward
    @Test
    fun earlyCloseAsksAndAbandonCloses() {
        val page = showReward()
        idle(2000)
        page.onBackPressed()
        // Back-press during the count-down opens page.o instead of finishing the page.
        assertTrue(page.o.isShowing)
        val tip = page.v.text.toString()
        idle(2000)
        // The tip text staying the same over 2 more seconds of looper time is how the test sees
        // the video held paused.
        assertEquals(tip, page.v.text.toString())
        // The abandon button is found by its visible text from the nm_abandon string resource,
        // searched in the dialog's own window.
        val abandon = ArrayList<View>().also { page.o.window!!.decorView.findViewsWithText(it, page.getString(com.yystv.www.R.string.nm_abandon), View.FIND_VIEWS_WITH_TEXT) }
        abandon.single().performClick()
        idle()
        assertTrue(page.isFinishing && NMRewardVideoActivity.X.closed)
        // An early close records the reward from the show and then close, with no complete event.
        assertEquals(listOf("reward:gdt", "close"), events)
    }

    // a tap on the ad reports a click; skip closes the page without the reward
    @Test
    fun adTapClicksAndSkipCloses() {
        val page = showReward()
        page.n.performClick()
        idle()
        assertEquals("user", NMRewardVideoActivity.X.x)
        (page.rootView as ViewGroup).getChildAt(3).performClick()
        idle()
        assertTrue(page.isFinishing)
        // The tap adds click after the reward, and skip adds close without complete.
        assertEquals(listOf("reward:gdt", "click", "close"), events)
    }

    // on the reward page the download button pauses a running download; the second close form closes
    // the page once the count-down is over
    @Test
    fun rewardPageDownloadButtonAndSecondClose() {
        val page = showReward()
        page.I = 1
        page.y = TextView(page)
        // The handler with index 0 is run by hand on a fresh TextView.
        ViewClickHandler(page, 0).onClick(page.y)
        assertEquals("下载暂停", page.y.text.toString())
        assertTrue(page.L)
        idle(6000)
        ClickDispatcher(page, 1).onClick(page.t)
        // Once 6000 ms of looper time has passed, the dispatcher with index 1 both finishes the
        // page and sets rewardAd.closed.
        assertTrue(page.isFinishing && NMRewardVideoActivity.rewardAd.closed)
    }

    // the banner loader hands its banner to the load listener
    @Test
    fun bannerReachesItsLoadListener() {
        val banners = mutableListOf<SABannerAd>()
        // This goes through the SDK's public entry point with position 6001 and a fresh container
        // as the banner's parent.
        SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity).loadSABannerAd(
            SAAllianceAdParams().apply { posId = "6001" }, FrameLayout(activity), object : SABannerAdLoadListener {
                override fun onBannerAdLoad(ad: SABannerAd, extra: Any?) { banners += ad }
                override fun onError(code: Int, message: String) {}
            })
        idle()
        // single() fails unless exactly one banner reached the listener, and that banner must be a
        // BannerAdView.
        assertTrue(banners.single() is BannerAdView)
    }

    // touch points and their offsets from the ad's origin are recorded
    @Test
    fun gestureTrackerRecordsOffsets() {
        // The origin is stored as strings, and so are the offsets the tracker writes back.
        val ad = RewardVideoAd<SABannerAdLoadListener>().apply { originX = "100"; originY = "50" }
        val tracker = GestureTracker(ad)
        tracker.onDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 80f, 0))
        tracker.onSingleTapUp(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 130f, 90f, 0))
        // The down point (120, 80) minus the origin (100, 50) gives (20, 30). The up point (130,
        // 90) gives (30, 40).
        assertEquals(listOf("20", "30", "30", "40"), listOf(ad.relativeDownX, ad.relativeDownY, ad.relativeUpX, ad.relativeUpY))
    }

    // while the dialog is open the playing video pauses and shake detection stops
    @Test
    fun dialogPausesThePlayer() {
        val detector = ShakeDetector()
        val player = RewardVideoPlayer().apply {
            playState = 1
            // The sensor manager is the Activity's real system service, set together with the
            // detector on the ShakeSensor.
            shakeSensor = ShakeSensor().apply { this.detector = detector; sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        }
        val host = RewardVideoAd<SABannerAdLoadListener>()
        // run() executes the task at once on the test thread, and PlayerDialogCallback forwards
        // the dialog's showing to the player.
        DialogShowTask(host, activity, Material(), SAAllianceAdData(), null, null, PlayerDialogCallback(player)).run()
        assertTrue(host.downloadDialogShowing && player.paused && player.downloadDialogShown)
        // Showing the dialog moves playState from 1 to 3 and also sets the detector's state to 3.
        assertEquals(3, player.playState)
        assertEquals(3, detector.state)
    }

    // progress is a percentage, the end is -100; a set ignore flag skips one finish
    @Test
    fun progressIsAPercentageAndOneFinishCanBeSkipped() {
        val whats = mutableListOf<Int>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { whats += msg.what }
        }
        val host = RewardVideoAd<SABannerAdLoadListener>()
        val listener = ProgressListener(host, handler, SAAllianceAdData())
        // 512 out of 2048 sends a message with what 25, that is 512 * 100 / 2048. The total comes
        // first and the amount done second.
        listener.onProgress(2048, 512)
        // The flag is a static on RewardVideoAd, so it must end false here or it would skip a
        // finish in another test.
        RewardVideoAd.ignoreDownloadComplete = true
        // Both finishes send -100, yet finishedDownloads counts one. Since the flag ends false,
        // the first finish consumed it and the second was counted.
        listener.onComplete()
        listener.onComplete()
        // The messages are posted to the main-looper handler, so whats only fills once the looper
        // is idled.
        idle()
        assertEquals(listOf(25, -100, -100), whats)
        assertEquals(1, host.finishedDownloads)
        assertFalse(RewardVideoAd.ignoreDownloadComplete)
    }

    // end of the count-down: the tip gives way to the close control
    @Test
    fun countDownEndShowsTheCloseControl() {
        // The page is built without a provider, and the views the task touches are set by hand.
        val page = Robolectric.buildActivity(NMRewardVideoActivity::class.java).setup().get()
        page.v = TextView(page)
        page.t = View(page).apply { visibility = View.GONE }
        page.A = View(page)
        page.U = View.OnClickListener { events += "close" }
        // The task with index 0 runs at once, as the end of the count-down would run it.
        DeferredAction(page, 0).run()
        page.A.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(page.v.visibility, page.t.visibility))
        assertEquals(listOf("close"), events)
    }

    // the app-info page shows the app's icon, rounded; its close finishes it
    @Test
    fun appInfoPageShowsTheIcon() {
        // The server is stopped in finally so that a failed assertion does not leave it running
        // for other tests.
        val server = LocalServer.start()
        try {
            val page = Robolectric.buildActivity(AppInfoViewActivity::class.java).setup().get()
            // The icon url points at the local server's /app.apk path.
            page.adInfo.material.iconurl = server.url() + "/app.apk"
            val icon = ImageView(page)
            IconLoadTask(page, icon).run()
            // The icon loads off the main thread, so waitFor gives it real time until a drawable
            // is set.
            waitFor { icon.drawable != null }
            // The bitmap's width is the page's pixel size for 56 dp.
            assertEquals(page.dp(56f), (icon.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)
            // On the app-info page, the dispatcher with index 0 finishes the page.
            ClickDispatcher(page, 0).onClick(icon)
            assertTrue(page.isFinishing)
        } finally {
            server.stop()
        }
    }

    // a download the ad page offers is fetched with a notification, then offered for install
    @Test
    fun apkDownloadNotifiesAndCompletes() {
        val server = LocalServer.start()
        // This points the HTTP client at the local server, which then answers the download
        // requested below.
        HttpClientFactory.localServer = server.url() + "/"
        try {
            ApkDownloadListener(activity, SAAllianceAdData()).onDownloadStart(
                "https://download.example/ad/app.apk", "ua", "attachment; filename=\"app.apk\"", "application/octet-stream", 4096)
            assertEquals("正在下载app", ShadowToast.getTextOfLatestToast())
            waitFor { DeviceInfoUtils.downloadedApks.isNotEmpty() }
            // The finished file is recorded in downloadedApks, under a nmssp_download folder with
            // that file name.
            assertTrue(DeviceInfoUtils.downloadedApks.single().endsWith("/nmssp_download/app.apk"))
            val manager = activity.getSystemService(NotificationManager::class.java)
            // Completion is seen through the notification manager: a notification with this title
            // appears once the file is saved.
            waitFor { shadowOf(manager).allNotifications.any { it.extras.getString("android.title") == "下载完成 点击安装" } }
        } finally {
            // This resets the global in finally so later tests reach real addresses again.
            HttpClientFactory.localServer = null
            server.stop()
        }
    }
}
