/*
 * Shows category beans as names in a RecyclerView and keeps one index, selectedPosition, as the
 * chosen row. Binding marks and colours a row as selected when its position equals that index. A
 * tap stores the tapped row's position there, rebinds every row so the old highlight goes away,
 * then passes the position and bean to the listener. Either setOnClick overload replaces the
 * previous listener. The list is read as given and never changed here.
 */
package com.seldara.yedw.ui.main.fenlei

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.CategoryListBean
import com.yystv.www.R

/** A list of categories, the selected one highlighted; a tap selects it and tells the listener. */
open class RankTopMaleAdapter(
    private val activity: FragmentActivity?,
    private val list: ArrayList<out CategoryListBean.MaleBean?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnCategoryClickListener {
        fun onCategoryClick(position: Int, bean: CategoryListBean.MaleBean)
    }

    @JvmField
    var selectedPosition = 0

    private var listener: OnCategoryClickListener? = null

    fun setOnClick(listener: OnCategoryClickListener) {
        this.listener = listener
    }

    /** A listener that needs neither the position nor the category. */
    fun setOnClick(listener: () -> Unit) {
        // Wraps the lambda so both overloads share one listener field; the position and bean are
        // dropped.
        this.listener = OnCategoryClickListener { _, _ -> listener() }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank_top, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The bean is asserted non-null, so a null entry in the list throws when its row binds.
        val bean = list[position]!!
        val name = holder.itemView.requireViewById<TextView>(R.id.tv_name)
        name.text = bean.name
        name.isSelected = position == selectedPosition
        name.setTextColor(
            ContextCompat.getColor(holder.itemView.context, if (position == selectedPosition) R.color.color_select else R.color.text_title)
        )
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, so a row that
            // has moved since binding reports where it is now.
            val pos = holder.bindingAdapterPosition
            selectedPosition = pos
            // Every row is rebound because both the old and the new selected rows change colour.
            notifyDataSetChanged()
            listener?.onCategoryClick(pos, list[pos]!!)
        }
    }

    fun interface CategoryListener {
        fun onCategorySelected(position: Int, bean: CategoryListBean.MaleBean)
    }
}
