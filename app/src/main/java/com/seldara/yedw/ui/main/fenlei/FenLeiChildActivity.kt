/*
 * Lists one category's books from ConfigRepository, 20 per request, using page as a running offset
 * that grows by the size of each page received. initData builds the adapter and sets loadData as
 * the load-more action. Each request runs on an IO thread, reports on the main thread, and is held
 * in a disposable set that onDestroy disposes.
 */
package com.seldara.yedw.ui.main.fenlei

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.ActivityFenleiChildBinding
import com.seldara.yedw.ui.book.search.SearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ConfigRepository

/**
 * One category's books (extras "gender" and "major") in the chosen order (hot, new, reputation, over),
 * a page at a time; a book is searched by its name.
 */
class FenLeiChildActivity : BaseActivity<ActivityFenleiChildBinding>() {
    private val viewBinding by lazy { ActivityFenleiChildBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    @JvmField
    var sortType = "hot"

    @JvmField
    var page = 0

    @JvmField
    var subCategoryAdapter: SubCategoryAdapter? = null

    private val disposables = CompositeDisposable()

    /**
     * The keys are the sortType values sent with each request, so selectSort(sortType) marks the
     * tab of the order in use.
     */
    private val sortTabs by lazy {
        mapOf("hot" to viewBinding.tvHot, "new" to viewBinding.tvNew, "reputation" to viewBinding.tvReputation, "over" to viewBinding.tvOver)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only the exact extra "male" passes true to the adapter.
        val adapter = SubCategoryAdapter(this, intent.getStringExtra("gender") == "male")
        subCategoryAdapter = adapter
        adapter.setItemClickListener { _, book -> SearchActivity.start(this, book.name, true) }
        viewBinding.rfRvBooks.setAdapterAndLayoutManager(adapter, LinearLayoutManager(this))
        viewBinding.rfRvBooks.setLoadMoreListener { loadData() }
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 18))
        viewBinding.tvHot.setOnClickListener(app.ui.action.ClickDispatcher(this, 17))
        viewBinding.tvNew.setOnClickListener(app.ad.task.ClickDispatcher(this, 19))
        viewBinding.tvReputation.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 24))
        viewBinding.tvOver.setOnClickListener(app.adinfo.ui.ClickHandler(this, 17))
        selectSort(sortType)
    }

    /** Marks the tab of [sort] as the selected one. */
    fun selectSort(sort: String) = sortTabs.forEach { (s, tab) -> tab.isSelected = s == sort }

    /** Loads the page at offset [page] and appends it (the first when the screen opens). */
    override fun loadData() {
        // Missing extras query as "male" with an empty major. On error, page is left as it was, so
        // the next load asks for the same offset again.
        disposables.add(
            ConfigRepository.getInstance()
                .getCategoryBooks(intent.getStringExtra("gender") ?: "male", sortType, page, 20, intent.getStringExtra("major") ?: "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ books: List<SearchBook> ->
                    page += books.size
                    // page has already grown by this page's size: after 20 books the next request
                    // starts at 20, then at 40.
                    subCategoryAdapter?.setItems(0, books)
                    viewBinding.rfRvBooks.finishRefresh(subCategoryAdapter?.items.isNullOrEmpty(), true)
                    // books.isEmpty() is true only for a page with no books, such as one asked for
                    // past the end.
                    viewBinding.rfRvBooks.finishLoadMore(books.isEmpty(), true)
                }, { viewBinding.rfRvBooks.finishRefresh(false, false) })
        )
    }

    override fun onDestroy() {
        // Disposing first stops a pending reply from reaching the views of a destroyed screen.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 1002
    }
}
