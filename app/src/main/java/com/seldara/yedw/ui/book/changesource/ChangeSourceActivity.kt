/*
 * The full-screen form of changing a book's source. The "name" and "author" extras go into a
 * ChangeBookSourceViewModel, the list follows searchBooks, and each edit of the search box
 * restarts the search with the typed text as a filter on source names. Picking a row moves the
 * shelf book to that source and returns RESULT_OK to the caller.
 */
package com.seldara.yedw.ui.book.changesource

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.ActivityChangeSourceBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding

/** Change the source of a shelf book (extras "bookUrl", "name", "author"). */
class ChangeSourceActivity : BaseActivity<ActivityChangeSourceBinding>(), ChangeSourceAdapter.CallBack {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val CLASS_INIT = 0
    }

    private val viewBinding by viewBinding(ActivityChangeSourceBinding::inflate)
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { ChangeSourceAdapter(this, this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.name = intent.getStringExtra("name") ?: ""
        viewModel.author = intent.getStringExtra("author") ?: ""
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewModel.searchBooks.observe(this) { adapter.setItems(it) }
        // Typing "abc" calls startSearch("abc"), which cancels the previous search and keeps only
        // results whose originName contains "abc". Clearing the box passes "", which every name
        // contains.
        viewBinding.etSearch.doAfterTextChanged { viewModel.startSearch(it.toString()) }
        viewModel.startSearch()
    }

    override fun changeTo(searchBook: SearchBook) {
        // A missing "bookUrl" becomes "". No book is found, the callback never runs, and the
        // activity stays open.
        viewModel.changeTo(intent.getStringExtra("bookUrl") ?: "", searchBook) {
            // putExtra overwrites "bookUrl" on the incoming intent and returns that same intent,
            // so the caller also gets its name and author extras back.
            setResult(Activity.RESULT_OK, intent.putExtra("bookUrl", it.bookUrl))
            finish()
        }
    }
}
