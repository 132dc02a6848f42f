package interstitial

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.ads2.AdPositionMap
import app.ads2.AllianceAdProvider
import app.notify.AdDatabaseHelper
import app.notify.AdInfoEntry
import b3.AdListenerBuilder
import com.alliance.ssp.ad.bean.Shake
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The provider loads the stand-in's interstitial (the tree's InterstitialBitmapAd) and shows it. */
    private fun show(): InterstitialBitmapAd {
        val provider = AllianceAdProvider()
        AdPositionMap.posIdMap["ad_inter"] = "4001"
        provider.showSplash(activity, "gdt", "ad_inter", object : AdListenerBuilder {
            override fun onRequestStart(adProviderType: String) {}
            override fun onRequestFail(adProviderType: String, message: String?) { events += "fail" }
            override fun onRequestSuccess(adProviderType: String) { events += "loaded" }
            override fun onAdShow(adProviderType: String) { events += "show" }
            override fun onAdClick(adProviderType: String) { events += "click" }
            override fun onAdClose(adProviderType: String) { events += "close" }
        })
        idle()
        val ad = provider.interstitialAd as InterstitialBitmapAd
        provider.destroyAd(activity)
        idle()
        return ad
    }

    // InterstitialHandler lays the app ad out in its dialog;
    // a tap (its touches recorded) reports a click and asks before the download; the close mark reports close,
    // the dialog goes, the bitmap is recycled and the core released
    @Test
    fun interstitialShowsTapsAndCloses() {
        val ad = show()
        val core = ad.ad
        val bitmap = ad.bitmap
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("1", ad.adPlatformType)
        assertEquals("Stand-...", core.appNameView.text.toString())
        assertEquals(bitmap, (core.gifImage.drawable as BitmapDrawable).bitmap)

        val tapped = core.adView.findViewById<View>(R.id.express_show_view)!!
        tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12f, 8f, 0))
        tapped.performClick()
        idle()
        assertEquals("12", core.downX)
        assertTrue(core.downloadDialogShowing)

        core.closeCountdownView.performClick()
        idle()
        assertEquals(listOf("loaded", "show", "click", "close"), events)
        assertFalse(dialog.isShowing)
        assertTrue(bitmap.isRecycled && core.released)
        assertEquals(null, ad.ad)
    }

    // the download button closes the ad while nothing downloads
    @Test
    fun downloadButtonClosesTheAd() {
        val ad = show()
        val dialog = ShadowDialog.getLatestDialog()
        ad.ad.progressBar.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("loaded", "show", "close"), events)
    }

    // an ad with a shake gets the shake widget; its shake (or a tap on it) starts the
    // presenter once
    @Test
    fun shakeStartsThePresenter() {
        val provider = AllianceAdProvider()
        AdPositionMap.posIdMap["ad_inter"] = "4001"
        provider.showSplash(activity, "gdt", "ad_inter", object : AdListenerBuilder {
            override fun onRequestStart(adProviderType: String) {}
            override fun onRequestFail(adProviderType: String, message: String?) {}
            override fun onRequestSuccess(adProviderType: String) {}
            override fun onAdShow(adProviderType: String) {}
            override fun onAdClick(adProviderType: String) {}
            override fun onAdClose(adProviderType: String) {}
        })
        idle()
        val core = (provider.interstitialAd as InterstitialBitmapAd).ad
        core.adData.interaction.shake = Shake()
        provider.destroyAd(activity)
        idle()
        assertEquals(View.VISIBLE, core.shakeContainer.visibility)
        core.shakeAnimator.contentView.performClick()
        core.shakeAnimator.callback.invoke()
        assertEquals(1, core.starts)
    }

    // a download of the ad's app that finished before shows the install button;
    // tapping it closes the ad
    @Test
    fun finishedDownloadShowsInstall() {
        val dir = File(activity.externalCacheDir, "nmssp_download").apply { mkdirs() }
        File(dir, "app.apk").writeBytes(ByteArray(16))
        val db = AdDatabaseHelper(activity).writableDatabase
        AdDatabaseHelper.update(db, AdInfoEntry("app.apk", "https://download.example/ad/app.apk").apply { downloadedSize = 16; totalSize = 16 })
        val core = show().ad
        assertEquals("安装", core.downloadButtonText.text.toString())
        assertEquals(100, core.progressBar.progress)
        assertEquals(2, core.downloadState)
        core.progressBar.performClick()
        idle()
        assertTrue(core.closed)
        assertEquals("close", events.last())
    }

    // on a large screen layout "2" uses the ad view in a window of 85 % of the screen
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h1000dp-mdpi")
    fun largeScreenUsesEightyFivePercentWindow() {
        val core = show().ad
        assertEquals(null, core.closeCountdownView)
        assertEquals(listOf("510", "850"), listOf(core.windowWidth, core.windowHeight))
        assertEquals(listOf("loaded", "show"), events)
    }

    // material not ready is polled every 100 ms and given up after 4 s
    @Test
    fun materialTimeoutIsReported() {
        val core = InterstitialAdCore()
        core.handler.sendEmptyMessage(0)
        idle(3800)
        assertTrue(core.failures.isEmpty())
        idle(300)
        assertEquals(listOf("素材加载超时: 加载超时导致素材不可用"), core.failures)
    }
}
