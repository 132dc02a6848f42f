/*
 * Lists the TXT TOC rules, read from the database on the IO dispatcher, and marks the one named by
 * arg with a check. A row tap sets arg to that row's name, redraws every row so the mark moves,
 * then passes the click to a DialogItemClickListener. OK and Cancel each go to their own click
 * handler object. arg is the state the dialog and its inner adapter share.
 */
package com.seldara.yedw.ui.book.read.config

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.readconfig.listeners.DialogItemClickListener
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.databinding.DialogTocRegexBinding
import com.seldara.yedw.databinding.ItemChapterListBinding
import com.seldara.yedw.help.BookHelp
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The TXT TOC rules (argument "arg": the name of the rule in use); a tapped rule becomes the one in use and splits the open book again, OK hands the rule in use back to the host. */
class TocRegexDialog : BaseDialogFragment(R.layout.dialog_toc_regex) {

    interface Callback {
        fun onRuleSelected(rule: String)
    }

    val binding by viewBinding(DialogTocRegexBinding::bind)
    lateinit var tocRegexAdapter: TocRegexAdapter
    /** The rule in use: argument "arg", then the rule last tapped. */
    var arg: String? = null

    override fun initView(view: View) {
        // Null when no argument was passed, and then no row is marked until one is tapped.
        arg = arguments?.getString("arg")
        tocRegexAdapter = TocRegexAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = tocRegexAdapter
        binding.tvOk.setOnClickListener(app.ui.action.ActionClickListener(this, 8))
        binding.tvCancel.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 11))
        launch {
            // BookHelp.tocRules() runs first, still off the main thread, and only the finished
            // rule list is handed to the adapter back on the launching context.
            tocRegexAdapter.setItems(withContext(Dispatchers.IO) { BookHelp.tocRules(); appDb.txtTocRuleDao.all })
        }
    }

    inner class TocRegexAdapter(context: Context) : RecyclerAdapter<TxtTocRule, ItemChapterListBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemChapterListBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemChapterListBinding, item: TxtTocRule, payloads: MutableList<Any>) {
            // A row is marked when its name equals arg exactly, so two rules with the same name
            // would both show the check.
            binding.tvChapterName.text = item.name + if (item.name == arg) " ✓" else ""
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemChapterListBinding) {
            val apply = DialogItemClickListener(2, holder, this, this@TocRegexDialog)
            binding.root.setOnClickListener {
                // arg changes before notifyDataSetChanged so that the redraw already reads the new
                // name; if getItem gives null, arg becomes null and no row is marked.
                arg = getItem(holder.layoutPosition)?.name
                notifyDataSetChanged()
                apply.onClick(it)
            }
        }
    }
}
