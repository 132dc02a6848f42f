/*
 * Exercises the replace rule screen as the reader opens it. It covers group filtering and group
 * deletion, importing rules from a file, a URL or a JSON string, edit mode posting on the event
 * bus, the more popup, and the rule editor. open() seeds three rules, two in group "ads" and one
 * in "typo", then builds the screen from the intent the reader's menu started, so every test
 * begins with ids 1 to 3. Lists are measured and laid out by hand so that holders exist for their
 * positions. waitFor covers loads, parses and saves that land after a click.
 */
package com.seldara.yedw.ui.replace

import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.databinding.ItemBookSourceBinding
import com.seldara.yedw.databinding.ItemGroupManageBinding
import com.seldara.yedw.ui.association.ImportDialog.Companion.withSource
import com.seldara.yedw.ui.association.ImportReplaceRuleDialog
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.config.waitFor
import android.app.Activity
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity
import com.seldara.yedw.ui.book.read.ReaderFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.Intent
import com.yystv.www.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReplaceRuleActivityTest {
    /**
     * The name is "r" followed by the id, so id 1 gives "r1", which editRule waits for in the name
     * field; the group may be null.
     */
    private fun rule(id: Long, group: String?) = ReplaceRule().apply { this.id = id; name = "r$id"; this.group = group }

    /** The rules screen as the reader's menu opens it. */
    private fun open(): ReplaceRuleActivity {
        freshDb()
        // Ids 1 and 2 share "ads" and id 3 is in "typo", which gives the two groups groups() waits
        // for and the ids the group tests compare.
        offMain { appDb.replaceRuleDao.insert(rule(1, "ads"), rule(2, "ads"), rule(3, "typo")) }
        val reader = ReaderFixture.open().get()
        reader.findViewById<android.view.View>(R.id.tv_replace_rule)!!.performClick()
        // The reader starts the rules screen for result; building it from that intent keeps
        // whatever the caller put in it.
        val activity = Robolectric.buildActivity(ReplaceRuleActivity::class.java, shadowOf(reader).nextStartedActivityForResult.intent).setup().get()
        // Waits until the view model has loaded all three seeded rules, so each test starts from
        // the full list.
        waitFor { activity.viewModel.rules.value?.size == 3 }
        return activity
    }

    /** The group dialog, opened from the screen's group view, with its two groups listed. */
    private fun groups(activity: ReplaceRuleActivity): GroupManageDialog {
        activity.getBinding().tvGroup.performClick()
        // The group dialog is found by its tag "groupManage", which exists only once the fragment
        // transaction has run.
        waitFor { activity.supportFragmentManager.findFragmentByTag("groupManage") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("groupManage") as GroupManageDialog
        // One row per distinct group among the seeded rules, so there are two.
        waitFor { dialog.adapter.itemCount == 2 }
        return dialog
    }

    /**
     * The dialog's root view is the list itself. Laying it out at 1000 by 2000 creates holders for
     * the visible positions, and the holder's binding is cast to the group row type.
     */
    private fun GroupManageDialog.row(position: Int): ItemGroupManageBinding {
        val list = requireView() as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (list.findViewHolderForAdapterPosition(position) as ItemViewHolder).binding as ItemGroupManageBinding
    }

    // the group picked in the group dialog is shown; the delete button deletes its rules only
    @Test
    fun deleteGroupRules() {
        val activity = open()
        val dialog = groups(activity)
        // Picking row 0 filters the list to one group; the wait that follows shows this is the
        // group holding ids 1 and 2.
        dialog.row(0).tvGroup.performClick()
        waitFor { activity.viewModel.rules.value?.map { it.id } == listOf(1L, 2L) }
        // Delete acts on the shown group only, so rule 3 in the other group must remain in the
        // database.
        activity.getBinding().tvDeleteGroup.performClick()
        waitFor { activity.viewModel.rules.value?.isEmpty() == true }
        assertEquals(listOf(3L), offMain { appDb.replaceRuleDao.all.map { it.id } })
    }

    /** Taps a row of the more popup. */
    private fun moreRow(activity: ReplaceRuleActivity, id: Int) {
        activity.getBinding().ivMore.performClick()
        // The popup is taken as the application's latest popup window, and the row is looked up by
        // id in its content view.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<android.view.View>(id)!!.performClick()
    }

    // a picked rules file opens the import; an unchecked rule is left out; OK saves, closes, and the list shows the new rule
    @Test
    fun importFromFileShowsInTheList() {
        val activity = open()
        moreRow(activity, R.id.ll_import_by_local)
        // The file holds two rules, ids 11 and 12; after the second is unchecked, only 11 should
        // be saved.
        val file = java.io.File(activity.filesDir, "rules.json").apply { writeText("""[{"id":11,"name":"x","pattern":"a"},{"id":12,"name":"y","pattern":"b"}]""") }
        // The local import row starts a document pick for result, and the result is fed back with
        // the file's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        waitFor { activity.supportFragmentManager.findFragmentByTag("importReplaceRule") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("importReplaceRule") as ImportReplaceRuleDialog
        waitFor { dialog.itemsAdapter.itemCount == 2 }
        val list = dialog.viewBinding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        ((list.findViewHolderForAdapterPosition(1) as ItemViewHolder).binding as ItemBookSourceBinding).cbBookSource.performClick()
        assertEquals("1/2", dialog.viewBinding!!.tvCount.text.toString())
        dialog.viewBinding!!.tvOk.performClick()
        // The saved list becomes 1, 2, 3 and 11, with 12 absent, which proves the unchecked rule
        // was left out.
        waitFor { activity.viewModel.rules.value?.map { it.id } == listOf(1L, 2L, 3L, 11L) }
        assertFalse(dialog.isAdded)
    }

    // a wrong import URL is reported
    @Test
    fun wrongImportUrlSaysSo() {
        val activity = open()
        moreRow(activity, R.id.ll_import_by_net)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Local recursive helper: it returns the view itself if it is an EditText, otherwise it
        // searches a ViewGroup's children depth first and returns the first EditText found, or
        // null.
        fun android.view.View.edit(): android.widget.EditText? = this as? android.widget.EditText
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
        dialog.window!!.decorView.edit()!!.setText("no url")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The text "no url" has no scheme, so parsing it as a URL fails; the expected toast is the
        // screen's failure prefix followed by the parser's "no protocol" message.
        waitFor { ShadowToast.getTextOfLatestToast() == "导入失败：no protocol: no url" }
    }

    // edit enters edit mode and posts it; done leaves it
    @Test
    fun editMode() {
        val activity = open()
        // Records every value posted on "EDIT_RULE", in order, while the activity is alive.
        val posted = mutableListOf<Boolean>()
        LiveEventBus.get<Boolean>("EDIT_RULE").observe(activity) { posted += it }
        activity.getBinding().tvEdit.performClick()
        assertTrue(activity.isEdit)
        activity.getBinding().tvEditDone.performClick()
        assertFalse(activity.isEdit)
        // There is one post per toggle: true on entering edit mode and false on leaving it.
        assertEquals(listOf(true, false), posted)
        activity.getBinding().ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // the more popup closes; its rows pick a local file or ask for a URL
    @Test
    fun morePopup() {
        val activity = open()
        // Each call reopens the popup and returns its current content view, so each row check
        // starts with the popup showing.
        fun popup(): android.view.View {
            activity.getBinding().ivMore.performClick()
            return shadowOf(activity.application).latestPopupWindow.contentView
        }
        popup().findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        // The close mark dismisses the popup window.
        assertFalse(shadowOf(activity.application).latestPopupWindow.isShowing)
        popup().findViewById<android.view.View>(R.id.ll_import_by_local)!!.performClick()
        // The local row asks for a document with ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        popup().findViewById<android.view.View>(R.id.ll_import_by_net)!!.performClick()
        // The URL row closes the popup and shows a dialog in its place, the URL prompt that
        // wrongImportUrlSaysSo fills in.
        assertFalse(shadowOf(activity.application).latestPopupWindow.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    // select-all selects every rule, again clears them; cancel closes
    @Test
    fun importSelectAllAndClose() {
        val activity = open()
        // withSource hands the dialog its JSON directly, which skips the file pick.
        val dialog = ImportReplaceRuleDialog().withSource("""[{"id":11,"name":"x"},{"id":12,"name":"y"}]""")
        dialog.showNow(activity.supportFragmentManager, "import")
        waitFor { dialog.itemsAdapter.itemCount == 2 }
        val b = dialog.viewBinding!!
        b.tvSelectAll.performClick()
        // Both items start selected, so the first tap on select-all clears them (0/2) and the
        // second selects both again (2/2).
        assertEquals("0/2", b.tvCount.text.toString())
        b.tvSelectAll.performClick()
        assertEquals("2/2", b.tvCount.text.toString())
        b.tvCancel.performClick()
        waitFor { !dialog.isAdded }
    }

    // the group row's action runs the group task: the rules leave the group
    @Test
    fun groupTask() {
        val activity = open()
        val dialog = groups(activity)
        // Tapping row 1's edit view moves one rule out of its group (its group becomes null) while
        // both "ads" rules keep theirs, so row 1 is the "typo" group here.
        dialog.row(1).tvEdit.performClick()
        waitFor { activity.viewModel.rules.value?.count { it.group == null } == 1 }
        assertEquals(2, activity.viewModel.rules.value!!.count { it.group == "ads" })
    }

    // a row opens its editor; a bad pattern is refused with a toast; a good one saves with its typed name, returns OK, the list reloads
    @Test
    fun editRule() {
        val activity = open()
        val list = activity.getBinding().recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Clicking row 0, which is rule 1, starts the editor for result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(ReplaceEditActivity::class.java, started.intent).setup().get()
        // The editor fills its fields after it is created; "r1" comes from rule().
        waitFor { edit.getBinding().nameInput.text.toString() == "r1" }
        // A lone "(" is refused on save: a toast appears and the editor stays open.
        edit.getBinding().patternInput.setText("(")
        edit.getBinding().tvSave.performClick()
        assertEquals("替换规则不合法", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        edit.getBinding().nameInput.setText("ads x")
        edit.getBinding().patternInput.setText("x")
        edit.getBinding().tvSave.performClick()
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The editor's result is not passed back on its own, so it is delivered by hand, and that
        // result makes the rules screen reload.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { activity.viewModel.rules.value?.first { it.id == 1L }?.let { it.pattern == "x" && it.name == "ads x" } == true }
        // A second editor built from the same intent checks that back finishes it.
        val again = Robolectric.buildActivity(ReplaceEditActivity::class.java, started.intent).setup().get()
        again.getBinding().ivBack.performClick()
        assertTrue(again.isFinishing)
    }
}
