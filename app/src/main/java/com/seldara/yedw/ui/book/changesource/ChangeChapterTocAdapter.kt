/*
 * Lists a source's chapters, binding only each chapter's title to its row. The click listener is
 * attached once per view holder in registerListener. It is given the holder rather than an item,
 * because holders are reused as the list scrolls.
 */
package com.seldara.yedw.ui.book.changesource

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.databinding.ItemChapterListBinding

/** A source's chapters; a click goes to callBack.clickChapter with the next chapter's url. */
class ChangeChapterTocAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<BookChapter, ItemChapterListBinding>(context) {

    override fun getViewBinding(parent: ViewGroup) = ItemChapterListBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemChapterListBinding, item: BookChapter, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        binding.tvChapterName.text = item.title
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemChapterListBinding) {
        binding.root.setOnClickListener(app.ui.click2.ListClickHandler(2, this, holder))
    }

    interface CallBack {
        fun clickChapter(bookChapter: BookChapter, nextChapterUrl: String?)
    }
}
