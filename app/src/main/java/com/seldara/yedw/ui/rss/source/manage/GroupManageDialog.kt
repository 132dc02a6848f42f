/*
 * Builds a vertical dialog with a cancel-labelled text on top and a list of group names below.
 * loadGroups fills the list from the RSS source table on the IO dispatcher. The list is derived,
 * not stored: each load reads every source, drops those without a group and keeps each name once,
 * in first-seen order. renameGroup rewrites each matching source row and then reloads, so the list
 * shows the new name. Row edit clicks go through RecordClickListener with code 1 and this dialog
 * as its target.
 */
package com.seldara.yedw.ui.rss.source.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adinfo.ui.ClickDispatcher4
import app.ui.list.RecordClickListener
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.ItemGroupManageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KProperty

/** The RSS sources' groups; a row's edit renames the group, the close button dismisses (ClickDispatcher4 20). */
class GroupManageDialog : DialogFragment() {
    /**
     * Lazy because GroupAdapter's constructor calls requireContext, which throws before the dialog
     * is attached; the first use in onCreateView comes after attachment.
     */
    private val adapter by lazy { GroupAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = getString(android.R.string.cancel)
                setOnClickListener(ClickDispatcher4(this@GroupManageDialog, 20))
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@GroupManageDialog.adapter
            })
        }

    /**
     * Loading starts only once the view exists, so the adapter already sits in the RecyclerView
     * when setItems runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = loadGroups()

    private fun loadGroups() {
        lifecycleScope.launch {
            // Example: sources with groups A, null, B, A give the list A, B.
            adapter.setItems(withContext(Dispatchers.IO) { appDb.rssSourceDao.all.mapNotNull { it.sourceGroup }.distinct() })
        }
    }

    /** Gives every RSS source of group [old] the group [new]. */
    fun renameGroup(old: String, new: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val dao = appDb.rssSourceDao
                // Matching is exact string equality, so a group that merely contains old is left
                // alone; rows are updated one at a time.
                dao.all.filter { it.sourceGroup == old }.forEach { it.sourceGroup = new; dao.update(it) }
            }
            // Runs after the IO block has returned, so the reload reads the rows already renamed.
            loadGroups()
        }
    }

    inner class GroupAdapter : RecyclerAdapter<String, ItemGroupManageBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: String, payloads: MutableList<Any>) {
            binding.tvGroup.text = item
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvEdit.setOnClickListener(RecordClickListener(this, holder, this@GroupManageDialog, 1))
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }
}
