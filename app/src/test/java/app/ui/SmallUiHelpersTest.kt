/*
 * Exercises small UI helpers under Robolectric, with one independent test per helper. Each test
 * builds its own objects, so no state carries from one test to the next. The tests cover a colour
 * lookup through the running application, a coroutine helper, a text feature that registers
 * itself, and the relay that turns banner event codes into listener callbacks.
 */
package app.ui

import app.ui.click.runFinallyCoroutine
import app.ui.events.BannerAdView
import app.ui.events.BannerEventNotifier
import app.ui.events.BannerListenerHolder
import app.ui.text.ConfigurableTextFeature
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener
import com.seldara.yedw.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import setup.Config

@RunWith(RobolectricTestRunner::class)
class SmallUiHelpersTest {

    @Test
    fun compatColourComesFromTheAppResources() {
        val app = RuntimeEnvironment.getApplication() as App
        // The framework's white is opaque white, 0xFFFFFFFF. Its Int form is -1 because the top
        // bit is set, so the literal goes through toInt() to compare as an Int.
        assertEquals(0xFFFFFFFF.toInt(), ColorUtils.getCompatColor(app, android.R.color.white))
    }

    @Test
    fun finallyBlockRunsInsideTheCoroutine() {
        var ran = false
        // runBlocking holds the test thread until the helper's coroutine ends, so ran is already
        // set when the assertion reads it.
        runBlocking { runFinallyCoroutine { ran = true } }
        assertTrue(ran)
    }

    // each configure adds one more Feature
    @Test
    fun configureRegistersAFeatureEachTime() {
        val registry = Config.ConfigRegistry()
        val feature = ConfigurableTextFeature()
        feature.configure(registry)
        feature.configure(registry)
        assertEquals(2, registry.features.size)
    }

    // events 0..3 reach the SDK listener; others and a missing holder are dropped
    @Test
    fun bannerEventsReachTheListener() {
        val seen = mutableListOf<String>()
        val view = BannerAdView()
        BannerEventNotifier(view, 2).run() // no holder yet: nothing happens
        view.listenerHolder = BannerListenerHolder().apply {
            listener = object : SABannerAdInteractionListener {
                override fun onAdError(code: Int, message: String?) { seen += "error $code $message" }
                override fun onAdShow() { seen += "show" }
                override fun onAdClick() { seen += "click" }
                override fun onAdClose() { seen += "close" }
            }
        }
        // Type 4 adds nothing to seen. The error callback receives code 0 and a null message,
        // which gives the expected "error 0 null".
        for (type in 0..4) BannerEventNotifier(view, type).run()
        // The expected order is the loop order, so this also checks that each notifier delivers
        // its callback inside run() rather than later.
        assertEquals(listOf("error 0 null", "show", "click", "close"), seen)
    }
}
