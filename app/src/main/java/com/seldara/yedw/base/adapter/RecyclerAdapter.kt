/*
 * Holds its own item list. Each mutator here changes the list and then sends the matching notify
 * call, so the list and the notify calls stay in step when items change through these methods.
 */
package com.seldara.yedw.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over a view binding: keeps the items, inflates each row through getViewBinding, wires its
 * listeners once in registerListener and binds it through convert.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(@JvmField val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Created on first use from the adapter's context.
     */
    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    val items: MutableList<ITEM> = ArrayList()

    abstract fun getViewBinding(parent: ViewGroup): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    open fun registerListener(holder: ItemViewHolder, binding: VB) {}

    /**
     * Always 0, so layout positions and item indices coincide: getItemByLayoutPosition(3) returns
     * getItem(3).
     */
    fun getHeaderCount(): Int = 0

    /**
     * Replaces the whole list, and null leaves it empty. The elements are copied into items, so
     * later changes to the passed list do not reach the adapter.
     */
    fun setItems(items: List<ITEM>?) {
        this.items.clear()
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    fun getItemByLayoutPosition(position: Int): ITEM? = getItem(position - getHeaderCount())

    /**
     * Both positions must be valid indices, else nothing moves and no notify is sent; for example,
     * swapping 0 and 5 in a 3-item list is ignored.
     */
    fun swapItem(srcPosition: Int, targetPosition: Int) {
        if (srcPosition in items.indices && targetPosition in items.indices) {
            java.util.Collections.swap(items, srcPosition, targetPosition)
            notifyItemMoved(srcPosition, targetPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(getViewBinding(parent))
        @Suppress("UNCHECKED_CAST")
        registerListener(holder, holder.binding as VB)
        return holder
    }

    /**
     * A bind without payloads passes an empty list to convert.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        convert(holder, holder.binding as VB, items[position], payloads)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
