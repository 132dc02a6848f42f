/*
 * Taps rows of the settings screen and checks each popup or dialog they open: the number stored in
 * SharedPrefs, the text shown on the row, and whether the popup closed. Popups are reached through
 * the activity's pendingDialog or the latest shown dialog. Their rows are tapped by child index,
 * so a change to the layout order changes what these tests tap.
 */
package com.seldara.yedw.ui.config

import android.view.ViewGroup
import android.widget.TextView
import app.ui.popup.NumPopup
import com.seldara.yedw.App
import com.seldara.yedw.ui.adapter.NumAdapter
import com.seldara.yedw.ui.document.HandleFileActivity
import dialogs.SelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    private val app get() = App.instance

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** Taps the first row the number popup shows; gives its number. */
    private fun pickFirst(popup: NumPopup): Int {
        val list = popup.binding.recyclerView
        // A RecyclerView lays out no children until it is measured and laid out. Specs of 0 are
        // UNSPECIFIED, and the 500 by 2000 box gives room for the first row.
        list.measure(0, 0); list.layout(0, 0, 500, 2000)
        val holder = list.getChildViewHolder(list.getChildAt(0)) as NumAdapter.NumViewHolder
        // The number is read from the popup's items at the holder's adapter position, so the check
        // does not depend on which value comes first.
        val number = popup.items[holder.adapterPosition]
        holder.rowLayout.performClick()
        return number
    }

    // the shadow popup (0..32) stores the pick and shows it on its row
    @Test
    fun shadowPopup() {
        val activity = open()
        activity.getBinding().llShadow.performClick()
        // pendingDialog is cast to NumPopup, so a click that opened anything else fails here with
        // a ClassCastException.
        val number = pickFirst(activity.pendingDialog as NumPopup)
        assertEquals(number, SharedPrefs.getInt(app, -1, "shadow"))
        assertEquals(number.toString(), activity.getBinding().tvShadow.text.toString())
    }

    // the font-scale popup stores ten times the scale and shows it
    @Test
    fun fontScalePopup() {
        val activity = open()
        activity.getBinding().llFont.performClick()
        ((activity.pendingDialog!!.contentView as ViewGroup).getChildAt(4) as TextView).performClick()
        assertEquals(12, SharedPrefs.getInt(app, 0, "fontScale"))
        assertEquals("1.2", activity.getBinding().tvFont.text.toString())
        assertFalse(activity.pendingDialog!!.isShowing)
    }

    // the thread-count dialog's confirm stores the picked number, shows it and closes; cancel closes
    @Test
    fun threadCountDialog() {
        val activity = open()
        activity.getBinding().llThreadNum.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SelectDialog
        // Setting value in code does not call the change listener, so the test calls it itself
        // with old value 16 and new value 8.
        dialog.picker.value = 8
        shadowOf(dialog.picker).onValueChangeListener.onValueChange(dialog.picker, 16, 8)
        (dialog.picker.parent as ViewGroup).getChildAt(1).performClick()
        assertEquals(8, SharedPrefs.getInt(app, 0, "threadCount"))
        assertEquals("当前线程数 8", activity.getBinding().tvThreadNum.text.toString())
        assertFalse(dialog.isShowing)
        activity.getBinding().llThreadNum.performClick()
        val again = ShadowDialog.getLatestDialog() as SelectDialog
        (again.picker.parent as ViewGroup).getChildAt(2).performClick()
        assertFalse(again.isShowing)
    }

    // restore defaults writes the defaults back and shows them
    @Test
    fun restoreDefaults() {
        SharedPrefs.putInt(app, 8, "threadCount")
        val activity = open()
        activity.getBinding().tvDefault.performClick()
        // 40 is what restore-defaults writes, replacing the 8 stored before the screen opened.
        assertEquals(40, SharedPrefs.getInt(app, 0, "threadCount"))
        assertEquals("当前线程数 40", activity.getBinding().tvThreadNum.text.toString())
        assertEquals("已恢复默认设置", ShadowToast.getTextOfLatestToast())
    }

    // the books-folder row opens the folder picker
    @Test
    fun booksFolderPicker() {
        val activity = open()
        activity.getBinding().llBooksUri.performClick()
        assertEquals(HandleFileActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
