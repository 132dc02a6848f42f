package ads

import android.content.Intent
import android.view.View
import app.permission.PermissionDispatcher
import com.alliance.ssp.ad.activity.NMRewardVideoActivity
import com.seldara.yedw.ServerTest
import com.seldara.yedw.service.ReadAloudService
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.ReaderFixture
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import com.seldara.yedw.ui.welcome.WelcomeActivityNew
import com.yystv.www.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import reader.ReadAloudController
import java.time.Duration

/** The interstitial on the main screen's pages and the reward video before read aloud, with the test's own Config.json. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppAdsTest : ServerTest() {
    private val adPrefs get() = app.getSharedPreferences("ad_config", 0)

    @After
    fun drainPermissions() {
        while (PermissionDispatcher.currentRequest != null) PermissionDispatcher.onDenied(emptyArray())
    }

    /** A later start of the day fetches the served config (the shares pick the Alliance stand-in). */
    private fun start(insertOpen: Boolean, rewardTimes: Int, insertTimes: Int = 3) {
        app.getSharedPreferences("app", 0).edit().putLong("today_times", System.currentTimeMillis()).commit()
        server.serve("Config.json", """{"adConfig":{"BookInsertOpen":$insertOpen,"BookInsertTimes":$insertTimes},
            "adProviderRatios":{"adsks":0,"adsgdt":1,"adstaku":0},"adShowControl":{"rewardtodayTimes":$rewardTimes}}""")
        val welcome = Robolectric.buildActivity(WelcomeActivityNew::class.java).setup().get()
        waitFor { "配置已更新" in welcome.binding.log.text }
    }

    private fun next(cls: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }

    /** MainActivity as the start opens it, once its shelf page is shown. */
    private fun main(): MainActivity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val main = Robolectric.buildActivity(MainActivity::class.java, next(MainActivity::class.java)).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is BooksFragment && it.isResumed } }
        return main
    }

    // a marked visit of the shelf and of the featured page shows the interstitial (InterstitialHandler's dialog);
    // its close mark closes it
    @Test
    fun markedPageVisitsShowTheInterstitial() {
        adPrefs.edit().putInt("insert_booklist_times", 1).putInt("insert_jing_xuan_times", 1).commit()
        start(insertOpen = true, rewardTimes = 0)
        val main = main()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shelfAd = ShadowDialog.getLatestDialog()
        shelfAd.findViewById<View>(R.id.xml_interstitial_tv_close_cd)!!.performClick()
        idle()
        assertFalse(shelfAd.isShowing)
        main.getBinding().tabJingxuan.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== shelfAd && it.isShowing } }
    }

    // each shown interstitial counts, so with BookInsertTimes 2 a day's shelf visits show two at most
    @Test
    fun shownInterstitialsCountAgainstTheDayLimit() {
        adPrefs.edit().putInt("insert_booklist_times", 1).putInt("insert_jing_xuan_times", 9).commit()
        start(insertOpen = true, rewardTimes = 0, insertTimes = 2)
        val main = main()
        waitFor { ShadowDialog.getShownDialogs().size == 1 }
        repeat(2) {
            main.getBinding().tabJingxuan.performClick()
            waitFor { main.supportFragmentManager.fragments.any { it is JingXuanFragment && it.isResumed } }
            main.getBinding().tabBookshelf.performClick()
            waitFor { main.supportFragmentManager.fragments.any { it is BooksFragment && it.isResumed } }
            idle()
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(3, adPrefs.getInt("insert_booklist_times", 0))
    }

    // with BookInsertOpen off no visit shows one
    @Test
    fun insertAdOffShowsNoInterstitial() {
        adPrefs.edit().putInt("insert_booklist_times", 1).putInt("insert_jing_xuan_times", 1).commit()
        start(insertOpen = false, rewardTimes = 0)
        val main = main()
        main.getBinding().tabJingxuan.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is JingXuanFragment && it.isResumed } }
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun tapPlay(): ReadBookActivity {
        ReadAloudController.setRewardUnlocked(false)
        ReadAloudController.aloud = false
        val reader = ReaderFixture.open().get()
        reader.getBinding().readMenu.binding.llAloud.performClick()
        ReaderFixture.sheet<ReadAloudDialog>(reader).binding.tvPlay.performClick()
        idle()
        return reader
    }

    // locked read aloud under the day's limit plays the reward video first; its close unlocks read aloud,
    // which starts, and the day's count goes up
    @Test
    fun lockedReadAloudPlaysTheRewardVideoFirst() {
        start(insertOpen = false, rewardTimes = 1)
        tapPlay()
        assertNull(shadowOf(app).nextStartedService)
        val page = Robolectric.buildActivity(NMRewardVideoActivity::class.java, next(NMRewardVideoActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        page.t.performClick()
        idle()
        assertTrue(ReadAloudController.isRewardUnlocked)
        assertEquals(1, adPrefs.getInt("today_reward_ad_show_times", 0))
        assertEquals(ReadAloudService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    // with the day's limit reached read aloud starts without the video
    @Test
    fun limitReachedStartsReadAloudAtOnce() {
        adPrefs.edit().putInt("today_reward_ad_show_times", 1).commit()
        start(insertOpen = false, rewardTimes = 1)
        tapPlay()
        assertEquals(ReadAloudService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == NMRewardVideoActivity::class.java.name })
    }
}
