/*
 * Shows replace rules by name, reusing the group-manage row binding: tvGroup holds the name and
 * tvEdit is the edit marker. editMode is read only at bind time, so rows change only when they are
 * bound again, as when ReplaceRuleActivity sets it and reloads. A tap hands the row's rule to
 * onEdit.
 */
package com.seldara.yedw.ui.replace

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.databinding.ItemGroupManageBinding

/** A rule's name; its edit mark shows in edit mode; a tap opens the rule's editor. */
class ReplaceRuleAdapter(context: Context, private val onEdit: (ReplaceRule) -> Unit) : RecyclerAdapter<ReplaceRule, ItemGroupManageBinding>(context) {
    var editMode = false

    override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: ReplaceRule, payloads: MutableList<Any>) {
        binding.tvGroup.text = item.name
        binding.tvEdit.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
        // If the position has no item, getItem gives null and the tap is ignored.
        binding.root.setOnClickListener { getItem(holder.layoutPosition)?.let(onEdit) }
    }
}
