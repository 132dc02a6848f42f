package com.seldara.yedw.widget.recycler.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yystv.www.R

/**
 * A list adapter with a load-more footer after its items: when the footer is bound while loading is
 * allowed, [loadMoreTrigger] runs and loading stays off until the list says whether more may come.
 */
abstract class RefreshRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<T>()

    /** Runs the list's load-more listener; set by [RefreshRecyclerView]. */
    @JvmField
    var loadMoreTrigger: Runnable? = null

    @JvmField
    var canLoadMore = false

    private var footerText = ""

    abstract fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItem(holder: RecyclerView.ViewHolder, item: T)

    /** Mode 1 puts [list] in place of the items, any other mode appends it. */
    fun setItems(mode: Int, list: List<T>) {
        val copy = ArrayList(list)
        if (mode == 1) items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun updateData(mode: Int, list: List<T>) = setItems(mode, list)

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** After a load: [noMore] ends the list, otherwise the footer may ask again. */
    fun finishLoadMore(noMore: Boolean) {
        canLoadMore = !noMore
        footerText = if (noMore) "没有更多了" else ""
        notifyItemChanged(items.size)
    }

    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int) = if (position == items.size) FOOTER else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == FOOTER) {
        LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_load_more, parent, false))
            .also { it.itemView.setOnClickListener(app.ui.click2.ItemClickHandler(0, this, it)) }
    } else {
        onCreateItemHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadMoreViewHolder) return onBindItem(holder, items[position])
        holder.textView.text = footerText
        if (loadMoreTrigger != null && canLoadMore) {
            canLoadMore = false
            footerText = "正在加载..."
            holder.textView.text = footerText
            holder.itemView.post { loadMoreTrigger?.run() }
        }
    }

    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val textView: TextView = itemView.requireViewById(R.id.tv_load_more)
    }

    companion object {
        const val FOOTER = -1
    }
}
