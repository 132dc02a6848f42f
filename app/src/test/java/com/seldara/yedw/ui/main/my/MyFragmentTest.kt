package com.seldara.yedw.ui.main.my

import android.os.Looper
import app.base.HttpClientFactory
import com.seldara.yedw.ui.main.MainActivity
import com.yystv.www.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyFragmentTest {
    // The "my" tab shows the my page with its rows
    @Test
    fun myTabShowsItsRows() {
        val server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.tab_my)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val my = activity.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        assertEquals(listOf("阅读记录", "我的书签", "书源管理", "备份与恢复", "清除缓存", "设置", "检查更新"),
            with(my.binding) { listOf(llHistory, llBookmark, llSource, llData, llClearCache, llSetting, llUpdate) }
                .map { it.text.toString() })
        assertEquals(true, my.isResumed)
        controller.pause().stop().destroy()
        server.stop()
        HttpClientFactory.localServer = null
    }
}
