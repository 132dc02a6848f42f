/*
 * Binds SearchBook results as cover tiles, with the source name as the label and the image Glide
 * loads from coverUrl. registerListener runs once per view holder rather than once per bind. The
 * listener is therefore given the holder instead of an item, because a holder is reused for other
 * rows.
 */
package com.seldara.yedw.ui.book.changecover

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.ItemCoverBinding

/** Covers found for a book; a row click goes to callBack.changeCover. */
class CoverAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<SearchBook, ItemCoverBinding>(context) {

    override fun getViewBinding(parent: ViewGroup) = ItemCoverBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCoverBinding, item: SearchBook, payloads: MutableList<Any>) {
        binding.tvSource.text = item.originName
        // Glide drops the earlier request on a recycled ImageView, so a tile does not show a cover
        // from the row it held before.
        Glide.with(context).load(item.coverUrl).into(binding.ivCover)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCoverBinding) {
        binding.root.setOnClickListener(app.ui.click2.ListClickHandler(1, this, holder))
    }

    interface CallBack {
        fun changeCover(coverUrl: String)
    }
}
