package com.seldara.yedw.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Collections

/** A list adapter over view bindings: subclasses inflate, bind and wire a row. */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(@JvmField val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    @JvmField
    val items: MutableList<ITEM> = ArrayList()

    abstract fun getViewBinding(parent: ViewGroup): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)

    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    fun setItems(list: List<ITEM>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun swapItem(srcPosition: Int, targetPosition: Int) {
        if (srcPosition in items.indices && targetPosition in items.indices) {
            Collections.swap(items, srcPosition, targetPosition)
            notifyItemMoved(srcPosition, targetPosition)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(getViewBinding(parent)).also { registerListener(it, it.binding as VB) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { convert(holder, holder.binding as VB, it, payloads) }
    }
}
