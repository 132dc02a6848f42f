/*
 * ImportDialog is generic over the item type; each subclass supplies a view model and a display
 * name per item. onCreateView inflates the binding, connects the list, and observes the view
 * model's items and errors. It also asks the view model to parse the "source" argument, but only
 * on first creation. Selection flags live in the view model's selectStatus, indexed like the
 * items, so they outlive the view. Each subclass's onViewCreated runs after onCreateView and sets
 * its own OK, select-all and cancel listeners. The two secondary constructors and the withSource
 * extension fill the "source" argument.
 */
package com.seldara.yedw.ui.association

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.databinding.DialogImportBinding
import com.seldara.yedw.databinding.ItemBookSourceBinding

/**
 * The import dialog: the items read from the "source" argument, a box each (all checked at first), the count
 * selected; OK saves the selected ones.
 */
abstract class ImportDialog<T> : DialogFragment() {
    /**
     * Each subclass returns a viewModels() instance scoped to the fragment, so items and flags
     * survive the view being recreated.
     */
    abstract fun getViewModel(): ImportViewModel<T>

    abstract fun nameOf(item: T): String

    /**
     * Null until onCreateView; the subclasses' onViewCreated dereferences it with !!, which is set
     * by then.
     */
    var viewBinding: DialogImportBinding? = null

    val itemsAdapter by lazy { ItemsAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogImportBinding.inflate(inflater, container, false)
        viewBinding = b
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = itemsAdapter
        // Every subclass replaces this OK listener in its onViewCreated.
        b.tvOk.setOnClickListener { getViewModel().importSelect { dismissAllowingStateLoss() } }
        // Only the replace-rule dialog gets a cancel listener here, and its onViewCreated sets the
        // same one again.
        if (this is ImportReplaceRuleDialog) b.tvCancel.setOnClickListener(app.ui.events.ClickDispatcher(this, 2))
        // Refreshes the count after setItems. importSource fills selectStatus before it posts the
        // items, so the count matches the new list.
        getViewModel().items.observe(viewLifecycleOwner) { itemsAdapter.setItems(it); refreshSelectionState() }
        // A parse error replaces the count text with the error message until items arrive.
        getViewModel().errorLiveData.observe(viewLifecycleOwner) { b.tvCount.text = it }
        // Skipped on recreation so that parsing again does not reset the user's selections.
        if (savedInstanceState == null) getViewModel().importSource(arguments?.getString("source").orEmpty())
        return b.root
    }

    /** Shows how many are selected. */
    fun refreshSelectionState() {
        // Example: flags [true, false, true] show "2/3".
        viewBinding?.tvCount?.text = "${getViewModel().selectStatus.count { it }}/${getViewModel().selectStatus.size}"
    }

    inner class ItemsAdapter(context: Context) : RecyclerAdapter<T, ItemBookSourceBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemBookSourceBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemBookSourceBinding, item: T, payloads: MutableList<Any>) {
            binding.cbBookSource.text = nameOf(item)
            // A row with no flag at its position shows as unchecked.
            binding.cbBookSource.isChecked = getViewModel().selectStatus.getOrElse(holder.layoutPosition) { false }
            // The row reuses the book-source item layout, so its switch is hidden.
            binding.swtEnabled.visibility = View.GONE
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
            binding.cbBookSource.setOnClickListener {
                val i = holder.layoutPosition
                // The click has already toggled the checkbox, so its new state is stored. The
                // index check skips a position outside the flags, yet the count is still
                // refreshed.
                if (i in getViewModel().selectStatus.indices) getViewModel().selectStatus[i] = binding.cbBookSource.isChecked
                refreshSelectionState()
            }
        }
    }

    companion object {
        /**
         * Works on any dialog subtype and returns the same instance for chaining. It replaces any
         * existing arguments.
         */
        fun <D : ImportDialog<*>> D.withSource(text: String): D = apply { arguments = bundleOf("source" to text) }
    }
}

/**
 * Items are book sources, named by bookSourceName. The no-argument constructor is the one the
 * fragment system uses when recreating the dialog; the arguments then supply the source again.
 */
class ImportBookSourceDialog() : ImportDialog<BookSource>() {
    /** Opened on [source] (the text to import); the flag is the caller's and unused. */
    constructor(source: String, @Suppress("UNUSED_PARAMETER") finishOnDismiss: Boolean) : this() { withSource(source) }
    private val vm: ImportBookSourceViewModel by viewModels()
    /**
     * Lazily wraps the shared itemsAdapter; it adds no state.
     */
    val adapterLazy: Lazy<SourcesAdapter> = lazy { SourcesAdapter() }
    override fun getViewModel() = vm
    override fun nameOf(item: BookSource): String = item.bookSourceName
    fun updateSelectCount() = refreshSelectionState()
    /**
     * Runs after onCreateView, so these listeners replace the OK and cancel listeners set there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding!!.tvOk.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 4))
        viewBinding!!.tvSelectAll.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 1))
        viewBinding!!.tvCancel.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 4))
    }
    /**
     * Forwards to the base itemsAdapter, so both give the same list.
     */
    inner class SourcesAdapter { val adapter get() = itemsAdapter; fun notifyDataSetChanged() = itemsAdapter.notifyDataSetChanged() }
}

/**
 * Items are replace rules, named by name. There is no constructor that takes the source text, so
 * callers set it with withSource.
 */
class ImportReplaceRuleDialog : ImportDialog<ReplaceRule>() {
    private val vm: ImportReplaceRuleViewModel by viewModels()
    @JvmField val adapterLazy: Lazy<SourcesAdapter> = lazy { SourcesAdapter() }
    override fun getViewModel() = vm
    override fun nameOf(item: ReplaceRule): String = item.name
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding!!.tvSelectAll.setOnClickListener(app.ui.action.ClickDispatcher(this, 2))
        viewBinding!!.tvCancel.setOnClickListener(app.ui.events.ClickDispatcher(this, 2))
        viewBinding!!.tvOk.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 3))
    }
    inner class SourcesAdapter { val adapter get() = itemsAdapter; fun notifyDataSetChanged() = itemsAdapter.notifyDataSetChanged() }
}

/**
 * Items are RSS sources, named by sourceName. The adapter property lazily returns the same
 * itemsAdapter.
 */
class ImportRssSourceDialog() : ImportDialog<RssSource>() {
    /** Opened on [source] (the text to import); the flag is the caller's and unused. */
    constructor(source: String, @Suppress("UNUSED_PARAMETER") finishOnDismiss: Boolean) : this() { withSource(source) }
    private val vm: ImportRssSourceViewModel by viewModels()
    val adapter: Lazy<ItemsAdapter> = lazy { itemsAdapter }
    override fun getViewModel() = vm
    override fun nameOf(item: RssSource): String = item.sourceName
    fun updateSelectText() = refreshSelectionState()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding!!.tvOk.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 2))
        viewBinding!!.tvCancel.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 2))
        viewBinding!!.tvSelectAll.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 4))
    }
}
