package com.seldara.yedw.base

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import app.base.HttpClientFactory
import com.seldara.yedw.App
import dialogs.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun createsThemedScreenRunsHooksAndHidesNightMask() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        assertEquals(listOf("initData", "onPreInit", "initView", "initListeners", "loadData"), activity.calls)
        // light theme (mode 2): the AppCompat light theme is on, the night mask added and hidden
        val typed = TypedValue()
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, typed, true)
        assertTrue(typed.data != 0)
        assertEquals(View.GONE, activity.nightView!!.visibility)
    }

    @Test
    fun addsTimeOnScreenToTheStoredTotal() {
        val prefs = app.getSharedPreferences("system_config", Context.MODE_PRIVATE)
        prefs.edit().putLong("read_time", 1000L).apply()
        val controller = Robolectric.buildActivity(TestBaseActivity::class.java).setup()
        controller.get().pageStartTime = System.currentTimeMillis() - 5000
        controller.pause()
        assertTrue(prefs.getLong("read_time", 0) >= 6000L)
    }

    @Test
    fun installResultAsksForUnknownSourcesThenInstalls() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val apk = File(activity.externalCacheDir, "apk/a.apk").apply { parentFile!!.mkdirs(); writeText("x") }
        activity.pendingApkFile = apk
        TestBaseActivity.clearFileProviderCache()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        activity.deliverResult(1100)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        activity.deliverResult(1100)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun blockingDialogKeepsTheFirstBackPressAndConfirms() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        var confirmed = false
        activity.showBlockingDialog("确认?", "取消", "确定", object : ConfirmDialog.Listener {
            override fun onConfirm() { confirmed = true }
        })
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals(0.3f, dialog.window!!.attributes.dimAmount)
        dialog.tvPositive.performClick()
        assertTrue(confirmed)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun chosenLanguageAndFontScaleReachTheScreen() {
        prefs.SharedPrefs.prefs(app).edit().putString("language", "en").putInt("fontScale", 12).apply()
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val config = activity.resources.configuration
        assertEquals(Locale.ENGLISH, config.locales[0])
        assertEquals(1.2f, config.fontScale, 0.001f)
    }

    @Test
    fun oneSharedHttpClient() {
        val client = HttpClientFactory.getClient()
        assertSame(client, App.createHttpClient())
        assertSame(client, HttpClientFactory.getClient())
        assertEquals(Proxy.NO_PROXY, client.proxy)
        assertEquals(15_000, client.readTimeoutMillis)
    }

    @Test
    fun fadeEndsTransparentAtStartAlpha() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        activity.setupHelper()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        assertTrue(activity.isTransparent)
        assertEquals(0.7f, activity.window.attributes.alpha, 0.01f)
    }

    @Test
    fun popupMenuFrameGetsTheMenuBackground() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val frame = android.widget.FrameLayout(activity)
        val parent = android.widget.LinearLayout(activity).also { frame.addView(it) }
        activity.onCreateView(parent, "androidx.appcompat.view.menu.ListMenuItemView", activity,
            Robolectric.buildAttributeSet().build())
        val color = (frame.background as android.graphics.drawable.ColorDrawable).color
        assertEquals(activity.getColor(com.yystv.www.R.color.menu_background_base), color)
    }

    @Test
    fun randomDistinctGivesDistinctIndicesBelowBound() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val picked = activity.randomDistinct(5, 5)
        assertEquals(setOf(0, 1, 2, 3, 4), picked.toSet())
    }
}
