package com.seldara.yedw.base.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.ListChangeListener

/** A list adapter whose items are diffed off the main thread; list changes go to a ListChangeListener. */
abstract class DiffRecyclerAdapter<ITEM : Any>(diffItemCallback: DiffUtil.ItemCallback<ITEM>) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val asyncListDiffer = AsyncListDiffer(this, diffItemCallback).apply {
        @Suppress("UNCHECKED_CAST")
        addListListener(ListChangeListener(this@DiffRecyclerAdapter) as AsyncListDiffer.ListListener<ITEM>)
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size
}
