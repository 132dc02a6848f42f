/*
 * Drives the stream ad from load to close against a LocalServer started for each test, whose
 * address HttpClientFactory uses. ShadowMediaPlayer is told the SDK's stream video lasts 5000 ms,
 * so playback and the count-down run on Robolectric's paused main looper, which idle moves forward
 * by a given time. showStream loads an ad for a slot, attaches the interaction listener and puts
 * the ad view in the activity; events records start, click, close and load errors in order.
 * Downloads finish off the main thread, so waitFor polls until they complete.
 */
package app.stream

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.CancelClickListener
import app.ad.RewardVideoAd
import app.base.HttpClientFactory
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.stream.SAStreamAd
import com.alliance.ssp.ad.api.stream.SAStreamAdInteractionListener
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener
import com.yystv.www.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreamAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var server: LocalServer
    private val events = mutableListOf<String>()
    /**
     * Set by the load listener; showStream reads it right after idling, so a load that has not
     * completed fails there with a null error.
     */
    private var ad: SAStreamAd? = null
    private val loadListener = object : SAStreamAdLoadListener {
        override fun onStreamAdLoad(ad: SAStreamAd) { this@StreamAdTest.ad = ad }
        // Only the code is recorded, so assertions compare strings such as error:100005.
        override fun onError(code: Int, message: String) { events += "error:$code" }
    }
    private val interaction = object : SAStreamAdInteractionListener {
        override fun onVideoStart() { events += "start" }
        override fun onAdClicked() { events += "click" }
        override fun onAdClosed() { events += "close" }
    }

    @Before
    fun start() {
        server = LocalServer.start()
        // Set back to null in stop(), so no later test reaches a stopped server.
        HttpClientFactory.localServer = server.url() + "/"
        // MediaInfo(5000, 0) means a 5000 ms duration and no preparation delay, which is why
        // idling for 6000 ms below lets the count-down reach zero.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SAAllianceAdSdk.streamVideo), ShadowMediaPlayer.MediaInfo(5000, 0))
    }

    @After
    fun stop() {
        HttpClientFactory.localServer = null
        server.stop()
    }

    /**
     * Runs main-looper tasks that fall due within ms; with 0, only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: () -> Boolean) {
        // Up to 500 rounds of idle, check and a 20 ms sleep, about ten seconds in all, so
        // background work has time to post back to the main looper.
        repeat(500) { idle(); if (what()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** Loads a stream ad from the SDK and shows its view in the activity. */
    private fun showStream(slot: String = "3001"): View {
        val params = SAAllianceAdParams().apply { posId = slot }
        SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity).loadSAStreamAd(params, loadListener)
        idle()
        // Loading completes during idle, so both the ad and its view must exist by now.
        val view = ad!!.streamView!!
        ad!!.setStreamAdInteractionListener(interaction)
        // The wrapper FrameLayout fills the activity, since -1 is MATCH_PARENT in both directions.
        activity.setContentView(FrameLayout(activity).apply { addView(view) }, ViewGroup.LayoutParams(-1, -1))
        return view
    }

    // the stream ad plays with a count-down once attached (its exposure counted); its
    // count-down text closes it
    @Test
    fun streamAdCountsDownAndCloses() {
        val view = showStream()
        val countDown = view.findViewById<TextView>(R.id.tv_nm_stream_count_down)!!
        idle()
        assertEquals("start", events.first())
        // streamSession holds the host view; a count of one means the exposure was counted once,
        // despite the extra idle.
        assertEquals(1, (SAAllianceAdSdk.streamSession.streamAdView as StreamAdView).exposures)
        idle(6000)
        // After 6000 ms the 5000 ms video is over, so the count-down shows zero.
        assertEquals("0 秒", countDown.text.toString())
        countDown.performClick()
        idle()
        assertEquals(listOf("start", "close"), events)
    }

    // full screen turns landscape and swaps the buttons; back turns portrait again
    @Test
    fun fullScreenAndBack() {
        val view = showStream()
        view.findViewById<View>(R.id.iv_nm_stream_screen_orientation)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_nm_stream_back)!!.visibility)
        view.findViewById<View>(R.id.iv_nm_stream_back)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_nm_stream_back)!!.visibility)
        // After going back, the ad surface is left at full width (MATCH_PARENT).
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.findViewById<View>(R.id.sv_nm_stream_ad)!!.layoutParams.width)
    }

    // tapping the app ad asks before downloading; "download" fetches the app with progress
    @Test
    fun tapAsksThenDownloadsTheApp() {
        showStream().performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation button is found by its label text, so renaming that label breaks this
        // lookup.
        val buttons = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, "下载", View.FIND_VIEWS_WITH_TEXT) }
        (buttons.single() as Button).performClick()
        val host = SAAllianceAdSdk.streamSession.streamAdView as StreamAdView
        // The download runs off the main thread, so waitFor polls until the host has counted one
        // finished download.
        waitFor { host.finishedDownloads == 1 }
        // The file is saved under the activity's external cache in nmssp_download, and 4096 bytes
        // is the size the assertion expects to be served.
        assertEquals(4096L, File(activity.externalCacheDir, "nmssp_download/app.apk").length())
        // Confirming clears downloadDialogShowing, and the tap adds click after start.
        assertFalse(host.downloadDialogShowing)
        assertEquals(listOf("start", "click"), events)
    }

    // on Wi-Fi the tap downloads without asking
    @Test
    fun tapOnWifiDownloadsAtOnce() {
        // A connected Wi-Fi network is what lets the tap skip the confirmation dialog.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        showStream().performClick()
        val host = SAAllianceAdSdk.streamSession.streamAdView as StreamAdView
        waitFor { host.finishedDownloads == 1 }
        // No dialog was shown at any point in this test.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    // cancelling clears the dialog flag
    @Test
    fun cancelClearsTheDialogFlag() {
        // The flag is set by hand so that its clearing is visible; onClick is given no view.
        val host = RewardVideoAd<SAStreamAdLoadListener>().apply { downloadDialogShowing = true }
        CancelClickListener(host).onClick(null)
        assertFalse(host.downloadDialogShowing)
    }

    // the engine's no fill reaches the load listener
    @Test
    fun engineWithoutFillReportsTheError() {
        val params = SAAllianceAdParams().apply { posId = "3001" }
        // Constructing the view starts a load on its own; for slot 3001 the engine has no fill,
        // and that reaches the load listener as code 100005.
        StreamAdView(java.lang.ref.WeakReference(activity), params, loadListener, com.alliance.ssp.ad.manager.AdSession())
        // The error arrives asynchronously, so the test polls for it.
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("error:100005"), events)
    }
}
