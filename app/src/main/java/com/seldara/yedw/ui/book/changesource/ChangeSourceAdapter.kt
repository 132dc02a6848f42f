/*
 * Binds each SearchBook to a row showing the source name and its latest chapter title. The click
 * listener is set once per holder and reads holder.layoutPosition when the click happens. A
 * recycled or shifted row therefore reports the item it shows now.
 */
package com.seldara.yedw.ui.book.changesource

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.ItemChangeSourceBinding

/** One row a source; a click picks it. */
class ChangeSourceAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchBook, ItemChangeSourceBinding>(context) {

    override fun getViewBinding(parent: ViewGroup) = ItemChangeSourceBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemChangeSourceBinding, item: SearchBook, payloads: MutableList<Any>) {
        binding.tvOrigin.text = item.originName
        binding.tvLast.text = item.latestChapterTitle
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
        binding.root.setOnClickListener {
            // When getItem yields null, the click is ignored.
            getItem(holder.layoutPosition)?.let { callBack.changeTo(it) }
        }
    }

    interface CallBack {
        fun changeTo(searchBook: SearchBook)
    }
}
