/*
 * Checks the click handling of several small UI pieces by performing the click and observing its
 * effect. Two dialogs close from their cancel or close control, DetailSeekBar's plus button steps
 * the progress and notifies its listener, MessageDialog's confirm passes the chosen group to its
 * select listener, and SelectActionBar sends its main and menu actions to callBack and listener.
 * Each dialog is shown in an activity built with Robolectric, and waitUntil polls until the dialog
 * reference is null.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.ui.association.ImportDialog.Companion.withSource
import com.seldara.yedw.ui.association.ImportReplaceRuleDialog
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog
import com.seldara.yedw.ui.book.waitUntil
import com.seldara.yedw.ui.config.SettingActivity
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.ui.widget.DetailSeekBar
import com.seldara.yedw.ui.widget.SelectActionBar
import dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** the small actions of the shared dispatchers. */
@RunWith(RobolectricTestRunner::class)
class SmallActionsTest {
    /**
     * This is a getter, so each use fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // the replace-rule import dialog's cancel closes it (kind 2); the tap-zone dialog's close (kind 8)
    @Test
    fun cancelClosesImportAndTapZoneDialogs() {
        val rules = Robolectric.buildActivity(ReplaceRuleActivity::class.java).setup().get()
        // The source is an empty array written as text, so there is nothing to import.
        val import = ImportReplaceRuleDialog().withSource("[]")
        import.showNow(rules.supportFragmentManager, "import")
        import.viewBinding!!.tvCancel.performClick()
        // dialog becomes null once the fragment is dismissed, so this waits for the close to take
        // effect.
        waitUntil { import.dialog == null }
        // showNow needs a FragmentActivity's supportFragmentManager, hence the cast.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java).setup().get() as FragmentActivity
        val zones = ClickActionConfigDialog()
        zones.showNow(reader.supportFragmentManager, "zones")
        zones.binding.ivClose.performClick()
        waitUntil { zones.dialog == null }
    }

    // the seek bar's + steps by one and tells its listener (app.ui.click3.ClickHandler kind 15)
    @Test
    fun seekBarPlusSteps() {
        val bar = DetailSeekBar(app)
        var heard = -1
        bar.listener = { heard = it }
        // The range is 0 to 10 with progress 3, so one plus step must give 4.
        bar.binding.seekBar.max = 10
        bar.binding.seekBar.progress = 3
        bar.binding.ivSeekPlus.performClick()
        assertEquals(4, heard)
    }

    // the group picker's confirm hands the checked group on (app.ui.click3.ClickHandler else-branch)
    @Test
    fun messageDialogConfirmHandsGroup() {
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Both lists are empty, so the "B" expected below can only come from the last argument.
        val dialog = MessageDialog(host, emptyList(), emptyList<Any>(), "B")
        var result: String? = null
        dialog.setOnSelectListener { result = it }
        dialog.show()
        // Depth-first search of the view tree for the first TextView that reads 确定; a view that
        // neither matches nor has children yields null.
        fun confirm(v: View): View? = if (v is TextView && v.text == "确定") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { confirm(g.getChildAt(it)) } }
        // If no such button exists, the !! throws here.
        confirm(dialog.window!!.decorView)!!.performClick()
        assertEquals("B", result)
    }

    // the select bar's main action goes to its callBack (app.ui.action.ClickDispatcher kind 19)
    @Test
    fun selectBarMainAction() {
        val bar = SelectActionBar(app)
        var clicks = 0
        // Each click must reach callBack exactly once.
        bar.callBack = object : SelectActionBar.CallBack { override fun onMainActionClick() { clicks++ } }
        bar.mainAction.performClick()
        assertEquals(1, clicks)
    }

    // the select bar's menu action goes to its listener (app.ad.task.ClickDispatcher kind 21)
    @Test
    fun selectBarMenuAction() {
        val bar = SelectActionBar(app)
        var actions = 0
        // onSelectAllChanged does nothing here; only onAction is counted.
        bar.listener = object : SelectActionBar.Listener {
            override fun onSelectAllChanged(selectAll: Boolean) {}
            override fun onAction() { actions++ }
        }
        bar.menuAction.performClick()
        // One click on menuAction must call onAction exactly once.
        assertEquals(1, actions)
    }
}
