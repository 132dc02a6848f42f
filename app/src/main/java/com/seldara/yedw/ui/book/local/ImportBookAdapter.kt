/*
 * Shows one row per listed file or folder and keeps the selection as strings in selectedItems.
 * lockedNames holds the names of files already on the shelf: folders and locked rows get no
 * checkbox, and locked rows get the imported tag. Row clicks go to a shared click listener, and
 * CallBack lets the activity open folders and refresh its selection count.
 */
package com.seldara.yedw.ui.book.local

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemImportBookBinding
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible
import common.BookCheckItem

/** Files and folders; a file on the shelf (lockedNames) can't be selected. */
class ImportBookAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<BookCheckItem, ItemImportBookBinding>(context) {
    @JvmField val selectedItems = hashSetOf<String>()
    @JvmField val lockedNames = hashSetOf<String>()
    /**
     * selectedUris returns the same set as selectedItems.
     */
    val selectedUris get() = selectedItems

    override fun getViewBinding(parent: ViewGroup) = ItemImportBookBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemImportBookBinding, item: BookCheckItem, payloads: MutableList<Any>) {
        binding.tvName.text = item.name
        // Matching is by display name, so a file in any folder that shares a shelf book's file
        // name also counts as imported.
        if (item.isDirectory || lockedNames.contains(item.name)) binding.cbSelect.gone() else binding.cbSelect.visible()
        // The box state is looked up by item.toString(), so entries in selectedItems must be made
        // the same way.
        binding.cbSelect.isChecked = selectedItems.contains(item.toString())
        binding.tvTag.text = if (lockedNames.contains(item.name)) "已导入" else ""
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemImportBookBinding) {
        binding.root.setOnClickListener(app.ui.click.ActionClickListener(0, this, holder))
    }

    interface CallBack {
        fun openDirectory(item: BookCheckItem)
        fun onSelectionChanged()
    }
}
