/*
 * Binds each RssSource to a row that shows its name and its enabled state in a check box. It wires
 * the row's clicks to listener objects that receive this adapter and the holder. CallBack is the
 * set of actions a host must provide; RssSourceActivity turns each one into a database write
 * followed by a reload.
 */
package com.seldara.yedw.ui.rss.source.manage

import android.content.Context
import android.view.ViewGroup
import app.ui.listeners.ItemMenuClickListener
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.databinding.ItemRssSourceBinding
import ui.listener.CheckChangeListener

/** The RSS sources: a tap opens one, the box switches it on or off, the more icon opens its menu. */
class RssSourceAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<RssSource, ItemRssSourceBinding>(context) {

    /**
     * Each method receives the source itself; saving is left to the host.
     */
    interface CallBack {
        fun onSourceClick(source: RssSource)
        fun update(source: RssSource)
        fun toTop(source: RssSource)
        fun toBottom(source: RssSource)
        fun del(source: RssSource)
    }

    override fun getViewBinding(parent: ViewGroup) = ItemRssSourceBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemRssSourceBinding, item: RssSource, payloads: MutableList<Any>) {
        binding.cbSource.text = item.sourceName
        binding.cbSource.isChecked = item.enabled
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemRssSourceBinding) {
        // Listeners are set once per holder here, not on every bind in convert, so they get the
        // holder rather than an item.
        binding.root.setOnClickListener(app.ui.click2.ListClickHandler(0, this, holder))
        binding.cbSource.setOnCheckedChangeListener(CheckChangeListener(this, holder, 1))
        binding.ivMenuMore.setOnClickListener(ItemMenuClickListener(this, binding, holder))
    }
}
