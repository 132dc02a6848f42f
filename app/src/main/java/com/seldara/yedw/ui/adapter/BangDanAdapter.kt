/*
 * Binds each CustomBookBean's title and cover into item_bangdan rows. Glide loads the cover from
 * the path that EmptyClickListener.resolvePath gives for "img/<title>.webp", with the default
 * cover while loading and on error. Both setOnClick overloads store one lambda, so the last call
 * wins. Taps are wired on the ll_ClickOne view, not the whole row.
 */
package com.seldara.yedw.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldara.yedw.data.bean.CustomBookBean
import com.yystv.www.R

/** The rank row: a book's cover and title; a tap on its ll_ClickOne goes to the click listener. */
class BangDanAdapter(private val activity: FragmentActivity?, private var list: List<CustomBookBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnBookClickListener {
        fun onVideoClick(book: CustomBookBean)
    }

    private var click: ((View?, CustomBookBean, Int) -> Unit)? = null

    fun setOnClick(listener: (View?, CustomBookBean, Int) -> Unit) {
        click = listener
    }

    fun setOnClick(listener: OnBookClickListener) {
        // Adapts the interface to the stored lambda and drops the view and position.
        click = { _, book, _ -> listener.onVideoClick(book) }
    }

    fun setItems(items: List<CustomBookBean>) {
        list = items
        // Keeps the given list reference and rebinds every row.
        notifyDataSetChanged()
    }

    fun setData(items: List<CustomBookBean>) = setItems(items)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bangdan, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = list[position]
        holder.itemView.requireViewById<TextView>(R.id.tv_title).text = book.title
        // For a title "Moon" the path asked for is "img/Moon.webp".
        Glide.with(holder.itemView).load(helper.EmptyClickListener.resolvePath(holder.itemView.context, "img/${book.title}.webp"))
            .placeholder(R.drawable.image_cover_default).error(R.drawable.image_cover_default)
            .into(holder.itemView.requireViewById<ImageView>(R.id.iv_cover))
        holder.itemView.requireViewById<View>(R.id.ll_ClickOne).setOnClickListener {
            // The book comes from bind time; the position is read at tap time and passed through
            // as it is, including NO_POSITION (-1) while the row is being removed.
            click?.invoke(it, book, holder.bindingAdapterPosition)
        }
    }
}
