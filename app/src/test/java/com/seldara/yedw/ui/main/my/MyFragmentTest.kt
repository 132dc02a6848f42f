package com.seldara.yedw.ui.main.my

import android.os.Looper
import android.view.View
import app.base.HttpClientFactory
import com.seldara.yedw.App
import com.seldara.yedw.ui.about.ReadRecordActivity
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.config.SettingActivity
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

    // ClickDispatcher4 kind 19: settings
    @Test
    fun settingRowOpensTheSettings() = assertEquals(SettingActivity::class.java.name, open(my.binding.llSetting))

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
