package com.seldara.yedw.base

import android.content.Context
import android.view.View
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun createsThemedScreenRunsHooksAndHidesNightMask() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        assertEquals(listOf("initData", "onPreInit", "initView", "initListeners", "loadData"), activity.calls)
        // light theme (mode 2): the AppCompat light theme is on, the night mask added and hidden
        val typed = android.util.TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, typed, true)
        assertEquals(1, typed.data.let { if (it != 0) 1 else 0 })
        assertEquals(View.GONE, activity.nightView!!.visibility)
    }

    @Test
    fun addsTimeOnScreenToTheStoredTotal() {
        val prefs = org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("system_config", Context.MODE_PRIVATE)
        prefs.edit().putLong("read_time", 1000L).apply()
        val controller = Robolectric.buildActivity(TestBaseActivity::class.java).setup()
        controller.get().pageStartTime = System.currentTimeMillis() - 5000
        controller.pause()
        assertTrue(prefs.getLong("read_time", 0) >= 6000L)
    }
}
