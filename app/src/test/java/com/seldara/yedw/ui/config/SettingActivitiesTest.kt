/*
 * Opens the settings, backup-settings and update activities directly and checks what their views
 * show. It also checks what their switches and text fields write to SharedPrefs, what the folder
 * picker stores, and how the update window handles its start button and the back key. Each test
 * builds its own activity and reads stored values back through the application instance.
 */
package com.seldara.yedw.ui.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.seldara.yedw.ui.document.HandleFileActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class SettingActivitiesTest {
    private val app get() = App.instance

    // values shown, switches saved; the status-bar switch also posts RECREATE
    @Test
    fun settingsShowValuesAndSaveSwitches() {
        // putInt takes the value before the key. The 8 must appear in the thread-count row when
        // the screen starts.
        SharedPrefs.putInt(app, 8, "threadCount")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = activity.getBinding()
        assertEquals("当前线程数 8", b.tvThreadNum.text.toString())
        assertEquals("从其他应用打开的书籍保存位置", b.tvBooksUri.text.toString())
        assertTrue(b.sbStatus.isChecked)
        var recreated = false
        // The observer is registered before the click so that a post of RECREATE during the click
        // sets the flag.
        LiveEventBus.get<String>("RECREATE").observe(activity) { recreated = true }
        b.sbStatus.performClick()
        b.sbSearch.performClick()
        // Reading with a default of true makes these assertions pass only if false was actually
        // written, not if the key is missing.
        assertFalse(SharedPrefs.getBoolean(app, "transparentStatusBar", true))
        assertFalse(SharedPrefs.getBoolean(app, "process_text", true))
        assertTrue(recreated)
    }

    // WebDAV fields and the sync switch saved on each edit; the folder picker stores its pick
    @Test
    fun backupSettingsSaveOnEditAndPickFolder() {
        val activity = Robolectric.buildActivity(BackupConfigActivity::class.java).setup().get()
        val b = activity.getBinding()
        // No confirm is tapped, so each setText alone must have stored its field.
        b.webDavUrl.setText("https://dav.example/")
        b.webDavDir.setText("books")
        b.syncBookProgress.performClick()
        assertEquals("https://dav.example/", SharedPrefs.getString(app, "web_dav_url", null))
        assertEquals("books", analytics.AnalyticsHelper.getWebDavDir())
        assertFalse(SharedPrefs.getBoolean(app, "syncBookProgress", true))

        b.backupUri.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, pick.intent.component?.className)
        // The picked Uri string is stored as it came back, with no change to its form.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://tree/backup")))
        assertEquals("content://tree/backup", SharedPrefs.getString(app, "backupUri", null))
    }

    // the update window's start button goes once; back does not close it
    @Test
    fun updateWindowStartsOnceAndIgnoresBack() {
        val activity = Robolectric.buildActivity(SmsActivity::class.java).setup().get()
        val start = activity.findViewById<View>(com.yystv.www.R.id.start)!!
        start.performClick()
        assertEquals(View.GONE, start.visibility)
        // onKeyDown returning true means the back key is consumed, and the activity must not be
        // finishing afterwards.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(activity.isFinishing)
    }
}
