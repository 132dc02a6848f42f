/*
 * Binds each BookCheckItem to a font row, ticks the row whose string form equals curFilePath and
 * attaches a click listener per row.
 */
package com.seldara.yedw.ui.font

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemFontBinding
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible
import common.BookCheckItem

/** The font files, each by name; the font in use ([curFilePath]) is ticked. A row's tap goes to [callBack]. */
class FontAdapter(context: Context, private val curFilePath: String, @JvmField val callBack: CallBack) :
    RecyclerAdapter<BookCheckItem, ItemFontBinding>(context) {

    override fun getViewBinding(parent: ViewGroup) = ItemFontBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemFontBinding, item: BookCheckItem, payloads: MutableList<Any>) {
        // Only the text after the last dot is dropped. For example, "a.b.ttf" shows "a.b"; a name
        // with no dot shows whole.
        binding.tvFont.text = item.name.substringBeforeLast('.')
        if (item.toString() == curFilePath) binding.ivChecked.visible() else binding.ivChecked.gone()
        // The listener is set on every bind, replacing the previous one, and carries this adapter
        // and the row's item.
        binding.root.setOnClickListener(app.ui.click.ActionClickListener(4, this, item))
    }

    interface CallBack {
        fun onFontSelect(docItem: BookCheckItem)
    }
}
