/*
 * Opens dialogs reached from the book-source list and the settings screen and checks what they
 * start. The cases are a source's login action opening its URL, a theme shared through a chooser
 * as JSON, a log entry's stack trace shown in a text dialog, and the update window's title opening
 * the stored download link. Dialogs are found among the host's fragments. Their rows are reached
 * by laying out the list and taking position 0.
 */
package com.seldara.yedw.ui.config

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.databinding.ItemBookSourceBinding
import com.seldara.yedw.databinding.ItemGroupManageBinding
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity
import com.seldara.yedw.ui.about.AppLogDialog
import com.seldara.yedw.ui.login.SourceLoginDialog
import com.seldara.yedw.ui.widget.dialog.TextDialog
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolDialogsTest {
    /** The dialog of type T that the screen's opener showed. */
    private inline fun <reified T : DialogFragment> FragmentActivity.opened(): T =
        supportFragmentManager.also { it.executePendingTransactions() }.fragments.filterIsInstance<T>().single()

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun firstRow(list: RecyclerView): ItemViewHolder {
        // Measured with unspecified specs and laid out into 1000 by 2000 so position 0 has a
        // holder. Without this, findViewHolderForAdapterPosition gives null and the cast fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(0) as ItemViewHolder
    }

    // a source's login row opens its login form; a login action row with a URL opens it
    @Test
    fun loginUrlRow() {
        freshDb()
        // loginUi holds one button whose action is an https URL. The dialog's first child is the
        // view made for it.
        offMain { appDb.bookSourceDao.insert(BookSource("S").apply { bookSourceUrl = "s"; loginUi = """[{"name":"site","type":"button","action":"https://a.example/"}]""" }) }
        val sources = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        // Polls until the inserted source is the only row of the list.
        waitFor { sources.sourceAdapter.itemCount == 1 }
        (firstRow(sources.getBinding().recyclerView).binding as ItemBookSourceBinding).tvLogin.performClick()
        (sources.opened<SourceLoginDialog>().requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        // The started intent is read from the application's shadow. It must be a VIEW of the
        // button's URL.
        val open = shadowOf(sources.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://a.example/"), open.data)
    }

    // the settings' theme list row; a theme's share sends it as JSON
    @Test
    fun shareTheme() {
        val dialog = settings().apply { findViewById<View>(R.id.ll_theme_list)!!.performClick() }.opened<ThemeListDialog>()
        (firstRow(dialog.requireView() as RecyclerView).binding as ItemGroupManageBinding).tvEdit.performClick()
        // Sharing starts a chooser. Its EXTRA_TITLE is the share title, and its EXTRA_INTENT wraps
        // the send intent whose EXTRA_TEXT carries the theme as JSON.
        val chooser = shadowOf(dialog.requireActivity().application).nextStartedActivity
        assertEquals("主题分享", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the themeName field of the first theme is checked, not the whole JSON.
        assertTrue(sent.contains("\"themeName\":\"白天\""))
    }

    // the settings' log row; a log entry with an error shows its stack trace
    @Test
    fun logStackTrace() {
        // Logged before the settings open, so the log dialog can list the entry with its
        // throwable.
        log.AppLog.put("failed", IllegalStateException("boom"))
        val dialog = settings().apply { findViewById<View>(R.id.ll_log)!!.performClick() }.opened<AppLogDialog>()
        firstRow(dialog.requireView() as RecyclerView).binding.root.performClick()
        // The text dialog is added to the log dialog's child fragment manager, so pending
        // transactions are run there and the dialog is looked up there.
        dialog.childFragmentManager.executePendingTransactions()
        val text = dialog.childFragmentManager.fragments.filterIsInstance<TextDialog>().single().arguments!!.getString("text")!!
        // The shown text must start with the throwable's class and message, the first line of its
        // stack trace.
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom"))
    }

    // the update window's title opens the stored download URL
    @Test
    fun updateWindowOpensUrl() {
        val sms = Robolectric.buildActivity(SmsActivity::class.java).setup().get()
        // The link is written to the system_config preferences after the activity starts but
        // before the tap, so it must be read when the title is clicked.
        sms.getSharedPreferences("system_config", 0).edit().putString("url", "https://download.example/app.apk").commit()
        sms.findViewById<View>(R.id.title)!!.performClick()
        assertEquals(Uri.parse("https://download.example/app.apk"), shadowOf(sms).nextStartedActivity.data)
    }
}
