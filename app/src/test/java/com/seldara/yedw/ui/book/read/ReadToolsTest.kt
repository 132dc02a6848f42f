package com.seldara.yedw.ui.book.read

import android.content.Context
import app.read.listeners.ReadAdCallback
import app.readconfig.listeners.PaddingLeftChange
import app.ui.popup.ReadBottomLineDialog
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.AutoReadDialog
import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel
import com.seldara.yedw.ui.book.read.config.TipConfigDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import reader.ReadAloudController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadToolsTest {

    // search in book: the bar (shown with the search-in-content results) finds the word, "select" shows its page, "exit" dismisses the bar
    @Test
    fun searchInBook() {
        val activity = ReaderFixture.open().get()
        activity.updateSearchView()
        val menu = activity.getBinding().searchMenu
        menu.binding.etSearch.setText("第40段")
        assertEquals("1/1", menu.binding.tvCurrentSearchInfo.text.toString())
        menu.binding.ivSearchResults.performClick()
        assertTrue(activity.getBinding().readView.text.contains("第40段"))
        menu.binding.ivSearchExit.performClick()
        assertEquals(android.view.View.GONE, menu.visibility)
    }

    // the padding callback and the custom-spacing sheet write ReadBookConfig and re-lay the page
    @Test
    fun paddingAndSpacingSheet() {
        val activity = ReaderFixture.open().get()
        val readView = activity.getBinding().readView
        PaddingLeftChange(80)
        waitFor { readView.paddingLeft == readView.resources.displayMetrics.density.let { (80 * it).toInt() / 2 } }
        val sheet = ReadBottomLineDialog(activity)
        var changes = 0
        sheet.listener = ReadBottomLineDialog.BottomLineChangeListener { changes++ }
        sheet.show()
        sheet.binding.line.drag(20)
        sheet.binding.topBottom.drag(10)
        assertEquals(20, ReadBookConfig.lineSpacingExtra)
        assertEquals(10, ReadBookConfig.paddingTop)
        assertEquals(10, ReadBookConfig.paddingBottom)
        assertEquals(2, changes)
    }

    // the tip dialog (the settings sheet's title/header/footer row): its title mode: "hidden" hides the chapter title on the page
    @Test
    fun titleModeHidesTitle() {
        val activity = ReaderFixture.open().get()
        activity.onSettingClick()
        ReaderFixture.sheet<com.seldara.yedw.ui.book.read.config.ReadSettingDialog>(activity).requireView()
            .findViewById<android.view.View>(com.yystv.www.R.id.tv_tip_config)!!.performClick()
        val dialog = ReaderFixture.sheet<TipConfigDialog>(activity)
        dialog.binding.rgTitleMode.check(com.yystv.www.R.id.rb_title_mode3)
        waitFor { activity.getBinding().tvChapterName.visibility == android.view.View.GONE }
        assertEquals(2, ReadBookConfig.titleMode)
    }

    // speak engines imported from a URL, then a broken local file reports its failure
    @Test
    fun speakEngineImports() {
        val activity = ReaderFixture.open().get()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""[{"id":7,"name":"在线","url":"http://tts/{{text}}"}]"""))
        server.start()
        val model = SpeakEngineViewModel(activity.application)
        model.importOnline(server.url("/tts.json").toString())
        waitFor { ShadowToast.getTextOfLatestToast() == "导入成功" }
        assertEquals("在线", model.httpTtsList.single().name)
        model.importLocal("not json")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("导入失败"))
        server.shutdown()
    }

    // a rewarded ad closing unlocks the reward, counts today's shows and clears the reader's ad
    @Test
    fun rewardAdClose() {
        val activity = ReaderFixture.open().get()
        activity.rewardAd = Any()
        val callback = ReadAdCallback(activity)
        callback.onAdLoaded("ks")
        callback.onAdClose("ks")
        assertTrue(ReadAloudController.isRewardUnlocked)
        assertEquals(1, activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("today_reward_ad_show_times", 0))
        assertNull(activity.rewardAd)
        callback.onAllFailed()
        assertEquals("全部失败", ShadowToast.getTextOfLatestToast())
    }

    // Auto read: the style sheet's auto-page switch opens the auto-read sheet; pages turn every autoReadSpeed seconds; a new speed is shown
    @Test
    fun autoReadTurnsPages() {
        val controller = ReaderFixture.open()
        val activity = controller.get()
        ReaderFixture.styleSheet(activity).binding.sbAutoPage.isChecked = true
        val dialog = ReaderFixture.sheet<AutoReadDialog>(activity)
        ReadBookConfig.autoReadSpeed = 5
        dialog.onSpeedChanged()
        assertEquals(5, dialog.binding.speedProgress.progress)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(2, activity.getBinding().readView.pageIndex)
        // Paging rests while the reader is paused and goes on when it is back
        controller.pause()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(2, activity.getBinding().readView.pageIndex)
        controller.resume()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(3, activity.getBinding().readView.pageIndex)
    }
}
