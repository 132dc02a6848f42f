/*
 * Lists the saved theme configs by name, loaded once when the view is built. Each row's edit
 * button gets a listener carrying the dialog and its holder.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemGroupManageBinding
import com.seldara.yedw.help.ThemeConfig

/** The saved themes by name, each with a share action. */
class ThemeListDialog : DialogFragment() {
    /**
     * Lazy because ThemeAdapter calls requireContext when it is built. It is first created in
     * onCreateView.
     */
    val adapter by lazy { ThemeAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ThemeListDialog.adapter
            // The list is read only here, so it is not refreshed while the dialog stays open.
            this@ThemeListDialog.adapter.setItems(ThemeConfig.getConfigList())
        }

    /**
     * Inner so each row's listener can be given the enclosing dialog.
     */
    inner class ThemeAdapter : RecyclerAdapter<ThemeConfig.Config, ItemGroupManageBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: ThemeConfig.Config, payloads: MutableList<Any>) {
            binding.tvGroup.text = item.themeName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvEdit.setOnClickListener(app.ui.click2.ListClickHandler(8, this@ThemeListDialog, holder))
        }
    }
}
