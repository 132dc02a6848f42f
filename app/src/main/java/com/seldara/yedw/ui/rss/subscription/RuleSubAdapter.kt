/*
 * Shows RuleSub rows in a list that the user can reorder by dragging. Each move swaps the
 * customOrder values of the two rows involved and collects the changed subs. When the drag ends,
 * the collected subs go to the callback in one save. Taps on the row, the edit icon or the more
 * icon are matched to the row's current item and forwarded to the same callback.
 */
package com.seldara.yedw.ui.rss.subscription

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.RuleSub
import com.seldara.yedw.databinding.ItemRuleSubBinding
import com.seldara.yedw.ui.widget.recycler.ItemTouchCallback
import com.yystv.www.R

class RuleSubAdapter(
    activity: RuleSubActivity,
    callBack: RuleSubActivity
) : RecyclerAdapter<RuleSub, ItemRuleSubBinding>(activity),
    ItemTouchCallback.Listener {

    /**
     * The constructor parameter is typed as RuleSubActivity but stored as Callback, which compiles
     * only because RuleSubActivity implements this adapter's Callback interface.
     */
    @JvmField val callBack: Callback = callBack
    /**
     * convert indexes this array by RuleSub.type, so a type below zero or past the last entry
     * throws.
     */
    private val ruleTypes: Array<String> = activity.resources.getStringArray(R.array.rule_type)
    /**
     * Holds the subs whose customOrder changed during the current drag until onClearView saves
     * them.
     */
    private val changedSubs = hashSetOf<RuleSub>()

    override fun getViewBinding(parent: ViewGroup): ItemRuleSubBinding {
        return ItemRuleSubBinding.inflate(inflater, parent, false)
    }

    /**
     * Called when the dragged row is released. All changed subs are saved in one call, and the set
     * is then cleared so the next drag starts empty. If nothing changed, no save is made.
     */
    override fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (changedSubs.isNotEmpty()) {
            callBack.saveSubs(*changedSubs.toTypedArray())
            changedSubs.clear()
        }
    }

    override fun onItemMove(srcPosition: Int, targetPosition: Int) {
        val srcItem = getItem(srcPosition)
        val targetItem = getItem(targetPosition)
        if (srcItem != null && targetItem != null) {
            // Equal orders cannot be swapped usefully, so the callback is told instead. For
            // example, a source with order 3 and a target with order 5 become 5 and 3.
            if (srcItem.customOrder == targetItem.customOrder) {
                callBack.onOrderUnchanged()
            } else {
                val srcOrder = srcItem.customOrder
                srcItem.customOrder = targetItem.customOrder
                targetItem.customOrder = srcOrder
                changedSubs.add(srcItem)
                changedSubs.add(targetItem)
            }
        }
        // The visible rows are swapped even when the orders were equal or an item was null.
        swapItem(srcPosition, targetPosition)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRuleSubBinding,
        item: RuleSub,
        payloads: MutableList<Any>
    ) {
        binding.run {
            tvType.text = ruleTypes[item.type]
            tvName.text = item.name
            tvUrl.text = item.url
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemRuleSubBinding) {
        binding.run {
            root.setOnClickListener {
                // The position is read when the click happens, so a listener set once per holder
                // still finds the right item after rows move. A null item makes the click do
                // nothing.
                getItem(holder.layoutPosition)?.let { sub ->
                    callBack.onItemClick(sub)
                }
            }
            ivEdit.setOnClickListener {
                getItem(holder.layoutPosition)?.let { sub ->
                    callBack.onEdit(sub)
                }
            }
            ivMenuMore.setOnClickListener {
                getItem(holder.layoutPosition)?.let { sub ->
                    callBack.onMenuMore(sub)
                }
            }
        }
    }

    override fun onItemSelectionCleared() {
    }

    interface Callback {
        fun saveSubs(vararg subs: RuleSub)
        fun onOrderUnchanged()
        fun onMenuMore(sub: RuleSub)
        fun onItemClick(sub: RuleSub)
        fun onEdit(sub: RuleSub)
    }

}
