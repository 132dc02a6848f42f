/*
 * Shows SearchBook rows from item_fenlei_book with name, author and a Glide cover, using the
 * default cover as placeholder. list, dataList and items all name the same list. A tap reports the
 * view and the row's position at tap time; the Callback overload turns that position into the
 * book.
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
import com.seldara.yedw.data.entities.SearchBook
import com.yystv.www.R

/** The book grid of a category: cover, name and author; a tap goes to the click listener. */
class FenLeiAdapter(private val activity: FragmentActivity, @JvmField var list: MutableList<SearchBook>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface Callback {
        fun onBookSelected(book: SearchBook)
    }

    /**
     * Both aliases read and write the list field. Assigning through any of them does not notify
     * the adapter, so a redraw has to be triggered separately.
     */
    var dataList: MutableList<SearchBook>
        get() = list
        set(value) { list = value }

    var items: MutableList<SearchBook>
        get() = list
        set(value) { list = value }

    private var click: ((View?, Int) -> Unit)? = null

    fun setOnClick(listener: (View?, Int) -> Unit) {
        click = listener
    }

    fun setOnClick(callback: Callback) {
        // Looks the book up when tapped, so it reflects the list at that moment, not at bind time.
        click = { _, position -> callback.onBookSelected(list[position]) }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_fenlei_book, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = list[position]
        holder.itemView.requireViewById<TextView>(R.id.tv_name).text = book.name
        holder.itemView.requireViewById<TextView>(R.id.tv_author).text = book.author
        // Glide is tied to the activity's lifecycle, not to the row view.
        Glide.with(activity).load(book.coverUrl).placeholder(R.drawable.image_cover_default)
            .into(holder.itemView.requireViewById<ImageView>(R.id.iv_cover))
        holder.itemView.setOnClickListener { click?.invoke(it, holder.bindingAdapterPosition) }
    }
}
