/*
 * Puts the name and author arguments into a ChangeBookSourceViewModel before startSearch, because
 * the search query reads them. It then fills the list from the view model's searchBooks LiveData.
 * Picking a row asks the view model to move the shelf book named by "bookUrl" to that source. When
 * that finishes, the new Book goes to the host activity if it is a CallBack, and the dialog
 * closes.
 */
package com.seldara.yedw.ui.book.changesource

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.DialogChangeSourceBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlin.reflect.KProperty

/** Change source as a dialog over the reader (arguments "bookUrl", "name", "author"); the host gets the new book. */
class ChangeBookSourceDialog : BaseDialogFragment(R.layout.dialog_change_source), ChangeSourceAdapter.CallBack {
    companion object {
        @JvmField val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }

    val binding by viewBinding(DialogChangeSourceBinding::bind)
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { ChangeSourceAdapter(requireContext(), this) }

    override fun initView(view: View) {
        viewModel.name = arguments?.getString("name") ?: ""
        viewModel.author = arguments?.getString("author") ?: ""
        binding.toolBar.title = viewModel.name
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The fragment is the owner, so updates stop once it is destroyed.
        viewModel.searchBooks.observe(this) { adapter.setItems(it) }
        viewModel.startSearch()
    }

    override fun changeTo(searchBook: SearchBook) {
        // A missing "bookUrl" becomes "". No book is found, onDone never runs, and the dialog
        // stays open.
        viewModel.changeTo(arguments?.getString("bookUrl") ?: "", searchBook) {
            (activity as? CallBack)?.changeTo(it)
            dismissAllowingStateLoss()
        }
    }

    interface CallBack {
        fun changeTo(book: Book)
    }
}
