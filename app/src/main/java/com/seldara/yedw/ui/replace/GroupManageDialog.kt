/*
 * Lists the distinct group names of the replace rules held by ReplaceRuleViewModel. The view model
 * is shared with the host activity through activityViewModels, so the dialog shows the same rules
 * the activity last loaded, and the names are rebuilt whenever that LiveData changes. Tapping a
 * name writes it into ReplaceRuleActivity.selectedGroupId, asks the activity to load that group's
 * rules and closes the dialog. Each row's edit text gets an ItemMenuClickListener built from the
 * adapter, the holder and the dialog.
 */
package com.seldara.yedw.ui.replace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ItemMenuClickListener
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemGroupManageBinding

/** The replace rules' groups; a group's name shows its rules on the screen, the row's action takes the group off its rules. */
class GroupManageDialog : DialogFragment() {
    @JvmField
    val viewModel: Lazy<ReplaceRuleViewModel> = activityViewModels()
    val adapter by lazy { GroupAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GroupManageDialog.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rules without a group are dropped and repeats collapse: groups [a, null, a, b] give the
        // rows a and b.
        viewModel.value.rules.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list.mapNotNull { it.group }.distinct())
        }
    }

    inner class GroupAdapter : RecyclerAdapter<String, ItemGroupManageBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: String, payloads: MutableList<Any>) {
            binding.tvGroup.text = item
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvEdit.setOnClickListener(ItemMenuClickListener(this, holder, this@GroupManageDialog))
            binding.tvGroup.setOnClickListener {
                // The cast requires the dialog to be hosted by ReplaceRuleActivity; any other host
                // throws ClassCastException.
                val activity = requireActivity() as ReplaceRuleActivity
                activity.selectedGroupId = getItem(holder.layoutPosition)
                activity.loadRules()
                dismiss()
            }
        }
    }
}
