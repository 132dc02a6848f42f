/*
 * Binds each TXT TOC rule to a row whose checkbox shows its name and enable flag. registerListener
 * wires the checkbox change and the row's more-menu button to shared listeners that get the
 * adapter and the holder. The menu's actions reach the screen through CallBack's toTop, delete and
 * toBottom.
 */
package com.seldara.yedw.ui.book.local.rule

import android.content.Context
import android.view.ViewGroup
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.databinding.ItemTxtTocRuleBinding
import ui.listener.CheckChangeListener

/** The TXT TOC rules: a box per rule and a row menu (to top, delete, to bottom). */
class TxtTocRuleAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<TxtTocRule, ItemTxtTocRuleBinding>(context) {

    interface CallBack {
        fun toTop(rule: TxtTocRule)
        fun delete(rule: TxtTocRule)
        fun toBottom(rule: TxtTocRule)
    }

    override fun getViewBinding(parent: ViewGroup) = ItemTxtTocRuleBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemTxtTocRuleBinding, item: TxtTocRule, payloads: MutableList<Any>) {
        binding.cbEnable.text = item.name
        // isChecked is set on each bind while the change listener stays attached, so a bind that
        // changes the state fires that listener.
        binding.cbEnable.isChecked = item.enable
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemTxtTocRuleBinding) {
        binding.cbEnable.setOnCheckedChangeListener(CheckChangeListener(this, holder, 0))
        binding.ivMenuMore.setOnClickListener(app.ui.click2.ListClickHandler(3, this, holder))
    }
}
