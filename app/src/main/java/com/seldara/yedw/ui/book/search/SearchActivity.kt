/*
 * Book search screen: startSearch puts the key in the box and subscribes to
 * ConfigRepository.searchBooks on the IO scheduler, delivering the results to the list on the main
 * thread. Before any search, hot books from a bundled JSON asset chosen by the reader's gender
 * fill a scrolling word banner and a grid of six picks, and tapping a pick searches its title. A
 * single CompositeDisposable holds the current search; it is cleared on each new search and
 * disposed in onDestroy. Source groups load on IO in loadData for the group picker.
 */
package com.seldara.yedw.ui.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.databinding.ActivitySearchBinding
import com.seldara.yedw.ui.book.detail.BookDetailActivity
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter
import com.seldara.yedw.ui.adapter.TuiJianSearchAdapter
import androidx.recyclerview.widget.GridLayoutManager
import helper.AdHelper
import json.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ConfigRepository

/** Book search: the typed (or handed-in) words are searched in the book API; a result opens its details. */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private val viewBinding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    val adapter by lazy { SubCategoryAdapter(this, true) }

    private val disposables = CompositeDisposable()

    /** The bundled hot books of the reader's gender, six of which are shown while nothing is searched. */
    @JvmField
    var hotBooks: MutableList<CustomBookBean> = ArrayList()

    @JvmField
    var tuiJianAdapter: TuiJianSearchAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.rvResult.layoutManager = LinearLayoutManager(this)
        viewBinding.rvResult.adapter = adapter
        adapter.setItemClickListener { _, book ->
            startActivity(Intent(this, BookDetailActivity::class.java)
                .putExtra("bookBean", CustomBookBean(bookInfoBean = book.toBookInfoBean(), custom = false)))
        }
        // Only the keyboard's search action is consumed and starts a search; other actions return
        // false and keep their default handling.
        viewBinding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) startSearch(v.text.toString()) }
        }
        viewBinding.tvSearch.setOnClickListener(app.ui.action.ClickDispatcher(this, 11))
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 12))
        viewBinding.ivClear.setOnClickListener(app.ad.task.ClickDispatcher(this, 13))
        viewBinding.tvClearHistory.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 15))
        viewBinding.tvSearchType.setOnClickListener(app.adinfo.ui.ClickHandler(this, 11))
        viewBinding.tvSourceGroup.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 17))
        viewBinding.tvChange.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 16))
        val file = if (AdHelper.isMale(this)) "male_ss_hot.json" else "female_ss_hot.json"
        // The asset is read whole into memory and decoded with the platform default charset before
        // JSON parsing.
        hotBooks = JsonParser.parseArray(String(assets.open("extraData/$file").use { it.readBytes() }), CustomBookBean::class.java)
        // Hot books without a title are left out of the banner.
        viewBinding.tvScrollWordsList.textList.addAll(hotBooks.mapNotNull { it.title })
        viewBinding.tvScrollWordsList.text = viewBinding.tvScrollWordsList.textList.firstOrNull()
        tuiJianAdapter = TuiJianSearchAdapter(randomDistinct(6, hotBooks.size).map { hotBooks[it] }.toMutableList())
        // Tapping a grid entry searches its title; a missing title becomes a blank key, which
        // startSearch ignores.
        tuiJianAdapter!!.setOnClick { startSearch(it.title ?: "") }
        viewBinding.rvHot.layoutManager = GridLayoutManager(this, 3)
        viewBinding.rvHot.adapter = tuiJianAdapter
        val key = intent.getStringExtra("key")
        viewBinding.searchInput.setText(key)
        // The search runs at start only when the intent asks for it and the key has non-blank
        // text; otherwise the key is only shown in the box.
        if (intent.getBooleanExtra("search", false) && !key.isNullOrBlank()) startSearch(key)
    }

    /** Searches the words in the box. */
    fun doSearch() = startSearch(viewBinding.searchInput.text.toString())

    /** Searches [key] and shows what comes back in place of the last results. */
    fun startSearch(key: String) {
        // A blank key is ignored, so the previous results stay in place.
        if (key.isBlank()) return
        // Setting the box keeps it in step when the key came from a grid tap or from the intent.
        viewBinding.searchInput.setText(key)
        // clear disposes the running subscription but keeps the container usable, so late results
        // from that subscription can no longer replace the new ones.
        disposables.clear()
        disposables.add(
            ConfigRepository.getInstance().searchBooks(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.setItems(1, it) }, { adapter.clearItems() })
        )
    }

    override fun onDestroy() {
        // dispose, unlike clear, also disposes anything added later, so no result can arrive after
        // the screen is gone.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 1001
        const val FLAG = 0

        /** Opens the search with [key] in the box; [search] also runs it. */
        @JvmStatic
        fun start(context: Context, key: String?, search: Boolean?) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity; a
            // null search is sent as false.
            context.startActivity(
                Intent(context, SearchActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("key", key)
                    .putExtra("search", search == true)
            )
        }

        /**
         * The same as start, but with a non-null search flag.
         */
        @JvmStatic
        fun startSearch(context: Context, key: String?, search: Boolean) = start(context, key, search)
    }

    /** The source groups offered by the group picker (loaded when the screen starts). */
    @JvmField
    var groupNames: MutableList<com.seldara.yedw.data.bean.TreeSourceBean> = ArrayList()

    /** The group names handed to the group picker as its scope. */
    @JvmField
    var sourceNames: MutableList<String> = ArrayList()

    override fun loadData() {
        lifecycleScope.launch {
            // Loaded off the main thread; the picker sees empty lists until this returns.
            groupNames = withContext(Dispatchers.IO) { loadSourceGroups() }
            sourceNames = groupNames.map { it.groups }.toMutableList()
        }
    }

    /** No search history is kept: clearing empties the box and the shown results. */
    fun clearHistory() {
        viewBinding.searchInput.setText("")
        adapter.clearItems()
    }
}
