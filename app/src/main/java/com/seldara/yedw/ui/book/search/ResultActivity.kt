/*
 * Runs a book search for the words in the box and lists the results; a tapped result opens
 * BookDetailActivity. Each search is launched in lifecycleScope, and its job is stored in the view
 * model's RefreshController, so starting another search cancels the one still running. Source
 * groups are loaded on IO when the screen starts and are kept, together with their group names,
 * for the group picker. The buttons are wired to click handler objects that are given this
 * activity.
 */
package com.seldara.yedw.ui.book.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adinfo.ui.ActionClickListener
import app.adinfo.ui.ActionClickListener2
import app.adinfo.ui.ClickDispatcher
import app.adinfo.ui.ClickDispatcher4
import app.adinfo.ui.ClickDispatcher5
import app.adinfo.ui.ViewClickHandler
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.data.bean.TreeSourceBean
import com.seldara.yedw.databinding.ActivityResultBinding
import com.seldara.yedw.ui.book.detail.BookDetailActivity
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ConfigRepository
import search.RefreshController

/** The book sources grouped by their group name, for the search-group picker. */
fun loadSourceGroups(): MutableList<TreeSourceBean> =
    appDb.bookSourceDao.all.groupBy { it.bookSourceGroup ?: "" }
        .map { (group, sources) -> TreeSourceBean(group, sources) }.toMutableList()

/** Search results of the words in the box; the search can be stopped, filtered by type and by source group. */
class ResultActivity : BaseActivity<ActivityResultBinding>() {
    private val viewBinding by lazy { ActivityResultBinding.inflate(layoutInflater) }

    // The ViewModel holds the RefreshController, so it and its running job outlive a configuration
    // change of the activity.
    class ResultViewModel : ViewModel() {
        @JvmField
        val refreshController = RefreshController()
    }

    val viewModel: ResultViewModel by viewModels()

    val adapter by lazy { SubCategoryAdapter(this, true) }

    /** The source groups offered by the group picker. */
    @JvmField
    var groupList: MutableList<TreeSourceBean> = ArrayList()

    /** The search scope handed to the group picker. */
    @JvmField
    var searchScope: MutableList<String> = ArrayList()

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.rvResult.layoutManager = LinearLayoutManager(this)
        viewBinding.rvResult.adapter = adapter
        adapter.setItemClickListener { _, book ->
            startActivity(Intent(this, BookDetailActivity::class.java)
                .putExtra("bookBean", CustomBookBean(bookInfoBean = book.toBookInfoBean(), custom = false)))
        }
        // This runs alongside any search started below; until it finishes, the group picker gets
        // empty lists.
        lifecycleScope.launch {
            groupList = withContext(Dispatchers.IO) { loadSourceGroups() }
            // searchScope holds each group's groups value in the same order as groupList.
            searchScope = groupList.map { it.groups }.toMutableList()
        }
        viewBinding.searchInput.setText(intent.getStringExtra("key"))
        // A non-empty key passed in the intent starts the search at once; an empty or missing key
        // leaves the box empty and shows no results.
        if (!intent.getStringExtra("key").isNullOrEmpty()) doSearch()
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener(ViewClickHandler(this, 16))
        viewBinding.tvSearch.setOnClickListener(ActionClickListener(this, 15))
        viewBinding.tvStop.setOnClickListener(ActionClickListener2(this, 12))
        viewBinding.ivClear.setOnClickListener(ClickDispatcher4(this, 14))
        viewBinding.tvGroup.setOnClickListener(ClickDispatcher(this, 12))
        viewBinding.tvFilter.setOnClickListener(ClickDispatcher5(this, 13))
    }

    /** Searches the words in the box, the progress bar shown while it runs; a new search stops the last. */
    fun doSearch() {
        val key = viewBinding.searchInput.text.toString()
        val refresh = viewModel.refreshController
        // Cancelling first keeps the results of an older search from overwriting this one.
        refresh.cancel()
        viewBinding.refreshProgressBar.visible()
        refresh.job = lifecycleScope.launch {
            // searchBooks returns an RxJava stream, and blockingFirst waits on the IO thread for
            // its first value. An error, or a stream that ends without a value, lands in the
            // failure branch.
            val books = runCatching { withContext(Dispatchers.IO) { ConfigRepository.getInstance().searchBooks(key).blockingFirst() } }
            // If this search was cancelled while it waited, ensureActive throws here. A stale
            // result then never reaches the adapter, and the progress bar is left to the newer
            // search.
            ensureActive()
            // A failed search empties the list instead of keeping the previous results.
            books.onSuccess { adapter.setItems(1, it) }.onFailure { adapter.clearItems() }
            viewBinding.refreshProgressBar.gone()
        }
    }

    companion object {
        @JvmField val FLAG = 0
        @JvmField val INIT_FLAG = 0
        @JvmField val CLASS_INIT = 0
    }
}
