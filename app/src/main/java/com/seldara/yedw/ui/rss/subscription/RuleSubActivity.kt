/*
 * Shows every rule subscription and lets the user reorder them by dragging, delete one from a
 * popup menu, or open its url. Every database change goes through change, which runs its block on
 * the IO dispatcher and then reloads the whole list. The list on screen therefore always comes
 * from the database after a write. Dragging is handled by ItemTouchCallback with the adapter as
 * its listener, and the adapter reports back through saveSubs or onOrderUnchanged.
 */
package com.seldara.yedw.ui.rss.subscription

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RuleSub
import com.seldara.yedw.databinding.ActivityRecyclerBinding
import com.seldara.yedw.ui.widget.recycler.ItemTouchCallback
import com.yystv.www.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The rule subscriptions, reordered by dragging; each row has a delete menu. */
class RuleSubActivity : BaseActivity<ActivityRecyclerBinding>(), RuleSubAdapter.Callback {
    private val viewBinding by lazy { ActivityRecyclerBinding.inflate(layoutInflater) }
    val adapter by lazy { RuleSubAdapter(this, this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        ItemTouchHelper(ItemTouchCallback(adapter)).attachToRecyclerView(viewBinding.recyclerView)
        viewBinding.ivBack.setOnClickListener { finish() }
    }

    /**
     * An empty block makes change a plain reload.
     */
    override fun loadData() = change {}

    /** Runs the change on IO, then lists the subscriptions again. */
    private fun change(block: () -> Unit) {
        lifecycleScope.launch {
            adapter.setItems(withContext(Dispatchers.IO) { block(); appDb.ruleSubDao.all })
        }
    }

    override fun saveSubs(vararg subs: RuleSub) = change { appDb.ruleSubDao.update(*subs) }

    /** Two rows had the same order: every row takes its position as its order. */
    override fun onOrderUnchanged() {
        // Orders are set on a snapshot of the rows shown, and the same objects are then written.
        // Example: orders 2, 2, 5 become 0, 1, 2.
        val subs = adapter.items.toList()
        subs.forEachIndexed { i, sub -> sub.customOrder = i }
        change { appDb.ruleSubDao.update(*subs.toTypedArray()) }
    }

    override fun onMenuMore(sub: RuleSub) {
        // Uses the row's view while it is laid out; a row off screen, or a sub not found (indexOf
        // gives -1), falls back to the list as anchor.
        val anchor: View = viewBinding.recyclerView.findViewHolderForAdapterPosition(adapter.items.indexOf(sub))?.itemView
            ?: viewBinding.recyclerView
        PopupMenu(this, anchor).apply {
            menu.add(0, R.id.menu_del, 0, R.string.delete)
            // The menu holds only the delete item, so any click deletes; returning true marks the
            // click handled.
            setOnMenuItemClickListener { change { appDb.ruleSubDao.delete(sub) }; true }
            show()
        }
    }

    /** Opens the subscription's address in the browser. */
    override fun onItemClick(sub: RuleSub) {
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(sub.url)))
    }

    override fun onEdit(sub: RuleSub) = onItemClick(sub)
}
