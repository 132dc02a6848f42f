/*
 * Lists the distinct book-source groups and passes renames to the shared view model. The dialog
 * observes the activity's source list and rebuilds its rows from the groups. A rename updates the
 * database and posts the list again, so the same observer redraws the rows with the new name.
 */
package com.seldara.yedw.ui.book.source.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.manage.GroupItemClickListener
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemGroupManageBinding

/** The book sources' groups; a tap on one opens its rename alert. */
class GroupManageDialog : DialogFragment() {
    /**
     * Scoped to the activity, so this dialog reads and changes the same source list as its host.
     */
    private val viewModel: BookSourceViewModel by activityViewModels()
    /**
     * Lazy because GroupAdapter calls requireContext when it is built. It is first touched in
     * onCreateView, after the dialog is attached.
     */
    val adapter by lazy { GroupAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GroupManageDialog.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null groups are dropped and repeats are collapsed in first-seen order. For example,
        // sources with groups [A, null, B, A] give the rows [A, B].
        viewModel.sources.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list.mapNotNull { it.bookSourceGroup }.distinct())
        }
    }

    /**
     * Goes through the view model, which saves the change and posts the list again. The observer
     * above then redraws the rows.
     */
    fun renameGroup(old: String, new: String) = viewModel.renameGroup(old, new)

    /**
     * Inner so the click listener can be given the enclosing dialog.
     */
    inner class GroupAdapter : RecyclerAdapter<String, ItemGroupManageBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: String, payloads: MutableList<Any>) {
            binding.tvGroup.text = item
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            // The listener gets the adapter, the row's holder and the dialog.
            binding.tvEdit.setOnClickListener(GroupItemClickListener(this, holder, this@GroupManageDialog))
        }
    }
}
