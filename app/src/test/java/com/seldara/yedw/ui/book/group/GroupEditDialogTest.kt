package com.seldara.yedw.ui.book.group

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookGroup
import com.seldara.yedw.ui.book.io
import com.seldara.yedw.ui.book.waitUntil
import com.seldara.yedw.ui.main.bookshelf.style1.books.GroupMainActivity
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** the group edit dialog, opened from a row of the group screen. */
@RunWith(RobolectricTestRunner::class)
class GroupEditDialogTest {
    private lateinit var groups: GroupMainActivity

    @Before
    fun open() {
        // A single group with id 1 is stored, so the list should end up with exactly one row.
        io { appDb.clearAllTables(); appDb.bookGroupDao.insert(BookGroup().apply { groupId = 1; groupName = "玄幻" }) }
        groups = Robolectric.buildActivity(GroupMainActivity::class.java, Intent().putExtra("groupId", -1L)).setup().get()
        val list = groups.findViewById<android.widget.ListView>(R.id.lv_groups)!!
        waitUntil { list.adapter?.count == 1 }
        // performItemClick with a null view clicks position 0 through the list's item click
        // listener, which should open the edit dialog.
        list.performItemClick(null, 0, 0)
    }

    private fun dialog(): GroupEditDialog {
        // The dialog is added by a fragment transaction, so the test waits for it and then waits
        // until it has loaded its group.
        waitUntil { groups.supportFragmentManager.fragments.any { it is GroupEditDialog } }
        return groups.supportFragmentManager.fragments.filterIsInstance<GroupEditDialog>().first().also { d ->
            waitUntil { d.group != null }
        }
    }

    private fun deleteAlert(edit: GroupEditDialog): AlertDialog {
        // The test expects the delete click to show an AlertDialog, which it returns as the latest
        // dialog.
        edit.binding.tvDelete.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    // delete (app.ui.events.ClickDispatcher kind 4) asks first; yes deletes the group and closes
    @Test
    fun deletesGroupAfterConfirmation() {
        val edit = dialog()
        deleteAlert(edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The query runs through io inside the condition, so each poll reads the database off the
        // main thread.
        waitUntil { io { appDb.bookGroupDao.all }.isEmpty() && edit.dialog == null }
    }

    // no keeps it; the cover (app.ui.action.ActionClickListener kind 2) opens the image picker;
    // cancel (app.ui.click3.ClickHandler kind 4) closes
    @Test
    fun keepsGroupPicksCoverAndCloses() {
        val edit = dialog()
        val alert = deleteAlert(edit)
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { !alert.isShowing }
        // After the negative button the group must still be stored.
        assertEquals(1, io { appDb.bookGroupDao.all }.size)
        edit.binding.ivCover.performClick()
        // The picker is started from the host activity, so it is read from the host's shadow
        // rather than from the dialog.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(groups).nextStartedActivityForResult.intent.action)
        edit.binding.tvCancel.performClick()
        waitUntil { edit.dialog == null }
        // Once cancel has dismissed it, no GroupEditDialog may remain in the host's fragment
        // manager.
        assertTrue(groups.supportFragmentManager.fragments.none { it is GroupEditDialog })
    }
}
