/*
 * Binds SearchBook items from the RefreshRecyclerViewAdapter base into rows showing name, author
 * and intro. The cover is loaded by Glide, with a default image until it arrives. Rows are
 * inflated with the activity's inflater. Each bind sets a click handler that passes the view and
 * the bound book to the one listener set through setItemClickListener; with none set, taps do
 * nothing. isMale is kept as given and not read here.
 */
package com.seldara.yedw.ui.main.fenlei

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter
import com.yystv.www.R

/** The books of a category: cover, name, author and intro; a tap goes to the item listener. */
class SubCategoryAdapter(private val activity: FragmentActivity, val isMale: Boolean) :
    RefreshRecyclerViewAdapter<SearchBook>() {

    private var itemClickListener: ((View, SearchBook) -> Unit)? = null

    fun setItemClickListener(listener: (View, SearchBook) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_sub_category, parent, false)) {}

    override fun onBindItem(holder: RecyclerView.ViewHolder, item: SearchBook) {
        val view = holder.itemView
        view.requireViewById<TextView>(R.id.tv_name).text = item.name
        view.requireViewById<TextView>(R.id.tv_author).text = item.author
        view.requireViewById<TextView>(R.id.tv_intro).text = item.intro
        Glide.with(activity).load(item.coverUrl).placeholder(R.drawable.image_cover_default)
            .into(view.requireViewById<ImageView>(R.id.iv_cover))
        // The listener is read at tap time, so a listener set after binding still gets the tap.
        view.setOnClickListener { itemClickListener?.invoke(it, item) }
    }
}
