package com.seldara.yedw.ui.main.my

import android.os.Looper
import android.view.View
import app.base.HttpClientFactory
import com.seldara.yedw.App
import com.seldara.yedw.ui.about.ReadRecordActivity
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.config.SettingActivity
import com.seldara.yedw.ui.about.DisclaimerActivity
import com.seldara.yedw.ui.adapter.NumAdapter
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleActivity
import com.seldara.yedw.ui.config.HelpActivity
import app.ui.popup.NumPopup
import prefs.SharedPrefs
import com.seldara.yedw.ui.main.MainActivity
import com.yystv.www.R
import dialogs.ConfirmDialog
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The my page, as the "my" tab of the main screen shows it; each row opens what its click dispatcher opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyFragmentTest {
    private lateinit var server: LocalServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var my: MyFragment

    @Before
    fun setUp() {
        server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tab_my)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        my = controller.get().supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
        HttpClientFactory.localServer = null
    }

    /** Clicks the row and gives the class name of the screen it started. */
    private fun open(row: View): String {
        row.performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
    }

    // The "my" tab shows the my page with its rows
    @Test
    fun myTabShowsItsRows() {
        assertEquals(listOf("阅读记录", "我的书签", "书源管理", "备份与恢复", "清除缓存", "设置", "检查更新"),
            with(my.binding) { listOf(llHistory, llBookmark, llSource, llData, llClearCache, llSetting, llUpdate) }
                .map { it.text.toString() })
        assertTrue(my.isResumed)
    }

    // ClickDispatcher5 kind 21: reading history
    @Test
    fun historyRowOpensTheReadRecords() = assertEquals(ReadRecordActivity::class.java.name, open(my.binding.llHistory))

    // ClickHandler kind 18: all bookmarks
    @Test
    fun bookmarkRowOpensAllBookmarks() = assertEquals(AllBookmarkActivity::class.java.name, open(my.binding.llBookmark))

    /** Clicks the row and builds the screen it started, from the intent it was started with. */
    private fun page(row: View): android.app.Activity {
        row.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
    }

    // ClickDispatcher4 kind 19: settings; there the download-count popup (ClickDispatcher3 17) stores the pick, shows it on its row and closes
    @Test
    fun settingRowOpensTheSettings() {
        val settings = page(my.binding.llSetting) as SettingActivity
        settings.getBinding().llDownloadNum.performClick()
        val popup = settings.pendingDialog as NumPopup
        val list = popup.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 500, 2000)
        val row = list.getChildViewHolder(list.getChildAt(1)) as NumAdapter.NumViewHolder
        val number = popup.items[row.adapterPosition]
        row.rowLayout.performClick()
        assertEquals(number, SharedPrefs.getInt(settings, 0, "downloadNum"))
        assertEquals(number.toString(), settings.getBinding().tvDownloadNum.text.toString())
        assertFalse(popup.isShowing)
    }

    // Plain rows: TXT TOC rules, help and the disclaimer; the two pages' close marks (ActionClickListener2 17,
    // ViewClickHandler 3) close them
    @Test
    fun plainRowsOpenTocRulesHelpAndDisclaimer() {
        assertEquals(TxtTocRuleActivity::class.java.name, open(my.binding.llTxtTocRule))
        for ((row, cls) in listOf(my.binding.llHelp to HelpActivity::class.java, my.binding.llDisclaimer to DisclaimerActivity::class.java)) {
            val page = page(row)
            assertEquals(cls, page.javaClass)
            page.findViewById<View>(R.id.iv_back)!!.performClick()
            assertTrue(page.isFinishing)
        }
    }

    // ClickDispatcher kind 20: clearing the cache asks first, and confirming empties the cache folder
    @Test
    fun clearCacheRowEmptiesTheCacheOnConfirm() {
        val cached = File(my.requireContext().cacheDir, "cached.txt").apply { writeText("x") }
        my.binding.llClearCache.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        assertTrue(cached.exists())
        dialog.tvPositive.performClick()
        assertFalse(cached.exists())
    }

    // SearchUpdateClickListener mode 1: the update check is asked for, with App's two flags set first
    @Test
    fun updateRowChecksForAnUpgrade() {
        my.binding.llUpdate.performClick()
        assertTrue(App.instance.initialized && App.instance.crashReported)
    }
}
