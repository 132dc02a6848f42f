/*
 * Covers the RSS source manager, the TXT table-of-contents rule screen, RSS group renaming and the
 * rule subscription screen. Each test seeds its rows directly through the DAOs inside offMain
 * before it builds the activity. Rows are reached with row(), which lays the list out so that
 * holders exist. Popup menu choices go through pick(), which calls the latest PopupMenu's click
 * listener with the item for an id. Checks poll with waitFor against the adapter or the database,
 * since saves and reloads finish after the call that starts them.
 */
package com.seldara.yedw.ui.rss

import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.data.entities.RuleSub
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.databinding.ItemRssSourceBinding
import com.seldara.yedw.databinding.ItemRuleSubBinding
import com.seldara.yedw.databinding.ItemTxtTocRuleBinding
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleActivity
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.config.waitFor
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity
import com.seldara.yedw.ui.rss.subscription.RuleSubActivity
import com.seldara.yedw.ui.widget.recycler.ItemTouchCallback
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class RssAndRulesTest {
    /**
     * Measures and lays out the list on every call, so a holder exists for the position even after
     * the adapter has changed; the cast assumes the project's ItemViewHolder.
     */
    private fun row(list: RecyclerView, i: Int): ItemViewHolder {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(i) as ItemViewHolder
    }

    /**
     * ShadowPopupMenu keeps the menu that was shown last; calling its listener with the item found
     * by id stands in for the user picking it.
     */
    private fun pick(id: Int) {
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
    }

    /**
     * The name equals the URL, and customOrder sets the starting row order.
     */
    private fun rss(url: String, order: Int) = RssSource().apply { sourceUrl = url; sourceName = url; customOrder = order }

    // a row opens its source, its box saves the switch, its menu moves a row to the top
    @Test
    fun rssSources() {
        freshDb()
        offMain { appDb.rssSourceDao.insert(rss("http://a.example/", 0), rss("http://b.example/", 1)) }
        val activity = Robolectric.buildActivity(RssSourceActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        val list = activity.getBinding().recyclerView
        val b = row(list, 1).binding as ItemRssSourceBinding
        val shown = activity.adapter.getItem(1)
        // Pressed is set for the click and cleared after it, so the check change looks like a user
        // tap to any listener that tests isPressed.
        b.cbSource.isPressed = true
        b.cbSource.performClick()
        b.cbSource.isPressed = false
        // Row 1 is the b.example source, which must end up disabled in the database.
        waitFor { offMain { appDb.rssSourceDao.all.first { it.sourceUrl == "http://b.example/" }.enabled } == false }
        // the list is read again after the save: the move waits for it, or the older read may land last
        waitFor { activity.adapter.getItem(1) !== shown }
        b.ivMenuMore.performClick()
        // menu_top on row 1 should bring b.example to position 0.
        pick(R.id.menu_top)
        waitFor { activity.adapter.getItem(0)?.sourceUrl == "http://b.example/" }
        row(list, 0).binding.root.performClick()
        // The started intent carries the source's URL as the "url" extra.
        assertEquals("http://b.example/", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    /** The TOC rule screen over two rules, "one" then "two". */
    private fun tocRules(): TxtTocRuleActivity {
        freshDb()
        offMain {
            // serialNumber 1 and 2 put "one" before "two".
            appDb.txtTocRuleDao.insert(TxtTocRule().apply { id = 1; name = "one"; serialNumber = 1 },
                TxtTocRule().apply { id = 2; name = "two"; serialNumber = 2 })
        }
        val activity = Robolectric.buildActivity(TxtTocRuleActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        return activity
    }

    // TOC rule row menu to bottom and delete; the box changes the rule in memory only
    @Test
    fun txtTocRules() {
        val activity = tocRules()
        val list = activity.getBinding().recyclerView
        val first = row(list, 0).binding as ItemTxtTocRuleBinding
        first.cbEnable.isPressed = true
        first.cbEnable.performClick()
        first.cbEnable.isPressed = false
        // The adapter's item shows the switch right away, with no wait.
        assertFalse(activity.adapter.getItem(0)!!.enable)
        first.ivMenuMore.performClick()
        // menu_bottom on the first row moves "one" to position 1.
        pick(R.id.menu_bottom)
        waitFor { activity.adapter.getItem(1)?.name == "one" }
        (row(list, 0).binding as ItemTxtTocRuleBinding).ivMenuMore.performClick()
        // After the move, row 0 holds "two"; deleting it leaves one row.
        pick(R.id.menu_del)
        waitFor { activity.adapter.itemCount == 1 }
    }

    // the last rule's "to top" makes it the first
    @Test
    fun txtTocRuleToTop() {
        val activity = tocRules()
        (row(activity.getBinding().recyclerView, 1).binding as ItemTxtTocRuleBinding).ivMenuMore.performClick()
        pick(R.id.menu_top)
        waitFor { activity.adapter.getItem(0)?.name == "two" }
    }

    // a group's edit renames it in its RSS sources
    @Test
    fun rssGroupRename() {
        freshDb()
        offMain { appDb.rssSourceDao.insert(rss("http://a.example/", 0).apply { sourceGroup = "news" }) }
        val activity = Robolectric.buildActivity(RssSourceActivity::class.java).setup().get()
        activity.getBinding().tvAction.performClick()
        // tvAction opens the group dialog under the tag "groupManage"; its view must exist before
        // the list is looked up.
        waitFor { activity.supportFragmentManager.findFragmentByTag("groupManage")?.view != null }
        val root = activity.supportFragmentManager.findFragmentByTag("groupManage")!!.requireView() as android.view.ViewGroup
        // The list is taken as the second child of the dialog's root view.
        val list = root.getChildAt(1) as RecyclerView
        waitFor { list.adapter!!.itemCount == 1 }
        (row(list, 0).binding as com.seldara.yedw.databinding.ItemGroupManageBinding).tvEdit.performClick()
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val edit = ArrayList<android.view.View>().also {
            // findViewsWithText collects views whose text contains "news"; only the EditText
            // holding the old name is kept, and there must be exactly one.
            alert.window!!.decorView.findViewsWithText(it, "news", android.view.View.FIND_VIEWS_WITH_TEXT)
        }.filterIsInstance<android.widget.EditText>().single()
        edit.setText("tech")
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The new name must be stored as the group of the only source.
        waitFor { offMain { appDb.rssSourceDao.all.single().sourceGroup } == "tech" }
    }

    // a drag swaps two orders and saves both when it ends; the more menu deletes
    @Test
    fun ruleSubscriptions() {
        freshDb()
        offMain {
            appDb.ruleSubDao.insert(RuleSub().apply { id = 1; name = "s1"; type = 0; customOrder = 0 },
                RuleSub().apply { id = 2; name = "s2"; type = 2; customOrder = 1 })
        }
        val activity = Robolectric.buildActivity(RuleSubActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        val list = activity.getBinding().recyclerView
        // Row 1 is s2, whose type 2 is shown with the label checked here.
        assertEquals("替换规则", (row(list, 1).binding as ItemRuleSubBinding).tvType.text.toString())
        // A callback built on the adapter stands in for a finger drag: onMove swaps positions 0
        // and 1, and clearView ends the drag, after which the database shows both new orders.
        val drag = ItemTouchCallback(activity.adapter)
        drag.onMove(list, row(list, 0), row(list, 1))
        drag.clearView(list, row(list, 1))
        waitFor { offMain { appDb.ruleSubDao.all.map { it.name } } == listOf("s2", "s1") }
        (row(list, 0).binding as ItemRuleSubBinding).ivMenuMore.performClick()
        pick(R.id.menu_del)
        waitFor { activity.adapter.itemCount == 1 }
    }

    // two rows with one order are renumbered by position
    @Test
    fun equalOrdersRenumbered() {
        freshDb()
        offMain {
            // No customOrder is set, so both rows share the same default order.
            appDb.ruleSubDao.insert(RuleSub().apply { id = 1; name = "s1" }, RuleSub().apply { id = 2; name = "s2" })
        }
        val activity = Robolectric.buildActivity(RuleSubActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 2 }
        // Moving row 0 to 1 while the orders are equal makes the stored orders become 0 and 1,
        // following position.
        activity.adapter.onItemMove(0, 1)
        waitFor { offMain { appDb.ruleSubDao.all.map { it.customOrder } } == listOf(0, 1) }
    }
}
