/*
 * Shows each CustomBookBean's title in item_rank_top rows. The lambda set by setOnClick receives
 * the book that the row was bound with.
 */
package com.seldara.yedw.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.bean.CustomBookBean
import com.yystv.www.R

/** The search screen's hot books: their titles; a tap hands the book to the click listener. */
class TuiJianSearchAdapter(@JvmField var items: MutableList<CustomBookBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface CategoryListener {
        fun onCategorySelected(position: Int, bean: CategoryListBean.MaleBean)
    }

    /**
     * Null until setOnClick is called; taps before that do nothing.
     */
    private var click: ((CustomBookBean) -> Unit)? = null

    fun setOnClick(listener: (CustomBookBean) -> Unit) {
        click = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank_top, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = items[position]
        holder.itemView.requireViewById<TextView>(R.id.tv_name).text = book.title
        // The listener reads click at tap time, so a later setOnClick also applies to rows already
        // bound.
        holder.itemView.setOnClickListener { click?.invoke(book) }
    }
}
