package com.seldara.yedw.ui.book.source.manage

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.databinding.ItemBookSourceBinding
import com.seldara.yedw.databinding.ItemGroupManageBinding
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.config.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookSourceActivityTest {
    private fun source(url: String, name: String, group: String?) =
        BookSource(name).apply { bookSourceUrl = url; bookSourceGroup = group }

    private fun row(list: RecyclerView, i: Int): ItemViewHolder {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(i) as ItemViewHolder
    }

    private fun open(): BookSourceActivity {
        freshDb()
        offMain { appDb.bookSourceDao.insert(source("a", "Alpha", "web"), source("b", "Beta", "local")) }
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        waitFor { activity.sourceAdapter.itemCount == 2 }
        return activity
    }

    // J-LISTENERS-71: the row switch turns the source off and saves it
    @Test
    fun rowSwitchSavesTheSource() {
        val activity = open()
        val binding = row(activity.getBinding().recyclerView, 0).binding as ItemBookSourceBinding
        binding.swtEnabled.performClick()
        waitFor { offMain { appDb.bookSourceDao.all.first { it.bookSourceUrl == "a" }.enabled } == false }
    }

    // J-LISTENERS-74: a search lists the matching sources only
    @Test
    fun searchFilters() {
        val activity = open()
        activity.searchSource("Bet", null)
        waitFor { activity.sourceAdapter.itemCount == 1 }
        assertEquals("Beta", activity.sourceAdapter.getItem(0)!!.bookSourceName)
    }

    // J-LISTENERS-75: a group's edit opens the rename alert; OK renames the group in its sources
    @Test
    fun renameGroup() {
        val activity = open()
        activity.getBinding().tvGroup.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("groupManage") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("groupManage") as GroupManageDialog
        waitFor { dialog.adapter.itemCount == 2 }
        val list = dialog.requireView() as RecyclerView
        (row(list, 0).binding as ItemGroupManageBinding).tvEdit.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val edit = findEdit(alert)
        edit.setText("net")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { offMain { appDb.bookSourceDao.all.first { it.bookSourceUrl == "a" }.bookSourceGroup } == "net" }
        assertFalse(alert.isShowing)
    }

    private fun findEdit(alert: AlertDialog): EditText {
        val views = ArrayList<android.view.View>()
        alert.window!!.decorView.findViewsWithText(views, "web", android.view.View.FIND_VIEWS_WITH_TEXT)
        return views.filterIsInstance<EditText>().first()
    }
}
