package com.seldara.yedw.ui.book.source.manage

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.databinding.ItemBookSourceSearchBinding
import com.seldara.yedw.utils.visibleIf

/** Book sources found by a search: each by name, with an "open" button while it is switched off. */
class BookSourceSearchAdapter(context: Context) : RecyclerAdapter<BookSource, ItemBookSourceSearchBinding>(context) {
    override fun getViewBinding(parent: ViewGroup) = ItemBookSourceSearchBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemBookSourceSearchBinding, item: BookSource, payloads: MutableList<Any>) {
        binding.tvName.text = item.bookSourceName
        binding.tvOpen.visibleIf(!item.enabled)
    }
}
