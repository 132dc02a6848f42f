/*
 * Shows the user's bookshelf as a list or grid with a row of three recommended books above it, and
 * runs a multi-select mode for removing, caching or grouping shelf books. initData wires the
 * buttons, initObservers fills the recommendation row from a bundled JSON asset and then builds
 * the shelf adapter and starts a load, and initArguments subscribes to event-bus messages. The
 * adapter's selection set and downloadUrls set are the shared state: click handlers and bus events
 * change them, and the download set is mirrored into MainActivity.downloadUrls. Leaving select
 * mode always resets the selection, restores the top bar and posts SELECT_SIZE 0.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cache.CacheBookManager
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import app.bookshelf.RecyclerDataLoader
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.event.DownloadEvent
import com.seldara.yedw.databinding.FragmentBooksBinding
import com.seldara.yedw.ui.adapter.TuiJianAdapter
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.search.SearchActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.MainViewModel
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.hideSoftInput
import com.seldara.yedw.utils.observeEvent
import com.seldara.yedw.utils.show
import com.seldara.yedw.widget.GridSpacingItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import types.checker.ToastUtils
import config.AdHelper
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import main.MainUtils
import json.JsonParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.popup.BookShelfMorePopup
import theme.ThemeHelper
import java.io.File

/**
 * Acts as the adapter's Callback, so row clicks, the added-to-shelf check and recommend changes
 * from either adapter type come back here.
 */
class BooksFragment : BaseFragment(R.layout.fragment_books), BaseBooksAdapter.Callback {

    val binding: FragmentBooksBinding by viewBinding { view: View ->
        FragmentBooksBinding.bind(view)
    }
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the running shelf-load coroutine so reloadBooks can cancel it before starting another.
     */
    private var refreshJob: Job? = null
    /**
     * Set in onCreate from the host activity and read by the SHOW_INSERT observer.
     */
    private lateinit var mainActivity: MainActivity
    lateinit var bookAdapter: BaseBooksAdapter<*>
    var morePopup: BookShelfMorePopup? = null
    /**
     * Becomes true only on the first-visit branch of the SHOW_INSERT handler, after which that
     * handler does nothing for the rest of this fragment's life.
     */
    private var insertAdShown = false
    private lateinit var recommendAdapter: TuiJianAdapter
    /**
     * Stays -1 unless the arguments bundle carries a groupId.
     */
    var groupId = -1L
    /**
     * The full recommendation pool parsed from the gender-specific asset; the row shows three
     * entries picked from it.
     */
    private var customBooks = mutableListOf<CustomBookBean>()
    private val tuijianBooks = mutableListOf<CustomBookBean>()

    private val items = HashSet<String>()
    private val bookimgurl = HashMap<String, String>()


    override fun initData() {


        binding.llChangeTuijian.setOnClickListener {
            ScannerBookCaseUtil.handleScannedImage(
                requireContext(), this
            )
        }
        // Only the search IME action is handled; the listener returns false in every case, so the
        // keyboard's default action also runs.
        binding.etBookrack.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The view is non-null for a search action; empty text returns early, so no search
                // starts and the keyboard stays up.
                if (TextUtils.isEmpty(v!!.text)) {
                    return@setOnEditorActionListener false
                }
                SearchActivity.startSearch(requireContext(), binding.etBookrack.text.toString(), true)
                requireActivity().currentFocus?.hideSoftInput()
            }
            false
        }


        // Here the search area acts as the exit from select mode: with no select mode active a tap
        // does nothing.
        binding.llSearch.setOnClickListener {
            if (bookAdapter.isSelectMode) {
                binding.refreshLayout.isEnabled = true
                bookAdapter.isSelectMode = false
                bookAdapter.selection.clear()
                val size = bookAdapter.selection.size
                LiveEventBus.get<Int>("SELECT_SIZE").post(size)
                updateSelectionState()
                binding.llBookTool.hide()

                binding.llTop.show()
                binding.tvAddTitle.show()

                // The recommendation row stays visible unless the enableRecommend setting is
                // false; true is the default when the setting is absent.
                if (ToastUtils.getBooleanConfig(this, "enableRecommend", true)) {
                    binding.llTuijian.show()
                } else {
                    binding.llTuijian.hide()
                }

                // The same pair and the zero count are posted on every path out of select mode, so
                // other listeners on the bus return to their normal state too.
                LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(false, false))
                LiveEventBus.get<Int>("SELECT_SIZE").post(0)
            }

        }

        binding.ivListMode.setOnClickListener {
            val size = bookAdapter.selection.size

            // Exactly one selected book opens the group dialog; none shows a toast, and two or
            // more show a toast saying batch grouping is not supported.
            if (size == 0) {
                ToastUtils.showToast(requireActivity(), "未选中图书")

            } else if (size < 2) {

                // first() throws NoSuchElementException if the selected URL is no longer among the
                // adapter items.
                val book = bookAdapter.getItems()
                    .first { it.bookUrl == bookAdapter.selection.first() }
                AddToCustomGroupDialog.showListDialog(
                    requireActivity(),
                    book, this
                )
            } else {
                ToastUtils.showToast(requireActivity(), "批量暂不支持，等待开发")


            }

        }

        binding.ivMore.setOnClickListener {
            // The dialog gets the current selection count as its selectSize argument; the actual
            // removal arrives later as the MAIN_REMOVE_ALL event.
            val dialog = DeleteConfirmDialog().apply {
                arguments = Bundle().apply {
                    putInt("selectSize", bookAdapter.selection.size)
                }
            }
            dialog.show(parentFragmentManager, "DeleteConfirmDialog")
        }


        binding.tvCancel.setOnClickListener {
            val intent = Intent(requireContext(), GroupMainActivity::class.java)
            // A groupId of -1 is passed explicitly, the same value this fragment uses when it has
            // no group.
            intent.putExtra("groupId", -1L)
            startActivity(intent)

        }


        binding.ivAdd.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 21))
        binding.tvLayoutMode.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 19))
        binding.tvMore.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 20))

        // Select-all only acts in select mode; outside it the tap is ignored.
        binding.llAll.setOnClickListener {
            if (bookAdapter.isSelectMode) {

                selectAllBooks()
                updateSelectionState()

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectAllBooks() {

        val books: List<Book> =
            bookAdapter.getItems()
        // Works as a toggle: if every item is selected it clears the selection, otherwise it
        // replaces it with every item's URL. With 5 books and 2 selected, a tap gives 5; a second
        // tap gives 0.
        if (bookAdapter.selection.size == books.size) {
            bookAdapter.selection.clear()
        } else {
            bookAdapter.selection.clear()
            books.forEach { book ->
                if (!bookAdapter.selection.contains(book.bookUrl)) {
                    bookAdapter.selection.add(book.bookUrl)
                }
            }
        }
        // A full redraw is needed because any number of rows may have changed their checked state.
        bookAdapter.notifyDataSetChanged()
        val size = bookAdapter.selection.size
        LiveEventBus.get<Int>("SELECT_SIZE").post(size)
    }

    override fun initObservers() {
        // The asset is picked by the user's gender setting, read fully as UTF-8 and parsed into a
        // list; use closes the stream even if reading fails.
        customBooks = if (AdHelper.isMale(App.instance())) {
            JsonParser.parseArray(
                App.instance().assets.open("extraData" + File.separator + "male_books.json")
                    .use { it.readBytes() }.toString(Charsets.UTF_8), CustomBookBean::class.java
            )
        } else {
            JsonParser.parseArray(
                App.instance().assets.open("extraData" + File.separator + "female_books.json")
                    .use { it.readBytes() }.toString(Charsets.UTF_8), CustomBookBean::class.java
            )
        }
        // Each index from randomDistinct is used directly to index customBooks, so every returned
        // index must be below customBooks.size.
        val indices = randomDistinct(3, customBooks.size)
        val randomThreeIds = ArrayList<CustomBookBean>()
        for (index in indices) {
            randomThreeIds.add(customBooks[index])
        }
        recommendAdapter = TuiJianAdapter(activity, randomThreeIds)

        // Recommendation taps go to a ResultDispatcher built with this fragment and code 7.
        recommendAdapter.setOnClick(app.callback.ResultDispatcher(this, 7))

        // Three columns here match the span count given to the spacing decoration, so each row
        // shows the three picked books.
        val layoutManager = GridLayoutManager(context, 3)

        binding.rvTuijian.addItemDecoration(
            GridSpacingItemDecoration(
                3,  // spanCount, 每行3列
                MainUtils.dpToPx(requireContext(), 2.0),  // spacing, 间距
                false // includeEdge，是否包含边缘间距
            )
        )
        binding.rvTuijian.layoutManager = layoutManager
        binding.rvTuijian.adapter = recommendAdapter
        binding.rvTuijian.setHasFixedSize(true)

        // setupRecyclerView assigns the lateinit bookAdapter that the click handlers and event
        // observers read, so it has to run before the first load starts.
        setupRecyclerView()
        reloadBooks()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initArguments() {
        // The Boolean payload is ignored; every selected book that is not a recommendation is
        // deleted through the view model, and recommended entries are skipped.
        observeEvent<Boolean>("MAIN_REMOVE_ALL") {
            bookAdapter.getItems().forEach {

                if (!it.recommend && bookAdapter.selection.contains(it.bookUrl)) {
                    mainViewModel.deleteBook(it)
                    reloadBooks()
                }
            }
            ToastUtils.showToast(requireActivity(), "已移除书籍")

            bookAdapter.isSelectMode = false
            bookAdapter.selection.clear()
            binding.refreshLayout.isEnabled = true
            binding.llBookTool.hide()
            binding.llTop.show()
            binding.tvAddTitle.show()

            // The rest of this handler leaves select mode and restores the normal top bar and
            // recommendation row, as the search-area tap does.
            if (ToastUtils.getBooleanConfig(this, "enableRecommend", true)) {
                binding.llTuijian.show()
            } else {
                binding.llTuijian.hide()
            }

            binding.tvAll.text = "全选"
            binding.ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_weiquanxuan
                )
            )

            LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(false, false))
            LiveEventBus.get<Int>("SELECT_SIZE").post(0)

        }

        // true queues each selected non-recommended book for caching; false removes its cache. In
        // both cases the URL is added to or removed from the adapter's and MainActivity's download
        // sets together.
        observeEvent<Boolean>("MAIN_DOWNLOAD_ALL") {
            if (it) {
                MobclickAgent.onEvent(App.instance(), "DOWNLOAD_BOOKSHELF")
                bookAdapter.getItems().forEach {
                    if (!it.recommend && bookAdapter.selection.contains(it.bookUrl)) {
                        var end = it.totalChapterNum
                        // The last argument is the final chapter index, one less than the chapter
                        // count: a book with 120 chapters passes 119.
                        CacheBookManager.downloadBook(requireActivity(), it, -1, end - 1)
                        bookAdapter.downloadUrls.add(it.bookUrl)
                        (requireActivity() as MainActivity).downloadUrls.add(it.bookUrl)
                    }
                }
                ToastUtils.showToast(requireActivity(), "已加入下载队列")
            } else {
                MobclickAgent.onEvent(App.instance(), "REMOVE_DOWNLOAD_BOOKSHELF")
                bookAdapter.getItems().forEach {
                    if (!it.recommend && bookAdapter.selection.contains(it.bookUrl)) {
                        CacheBookManager.removeCache(requireActivity(), it.bookUrl)
                        bookAdapter.downloadUrls.remove(it.bookUrl)
                        (requireActivity() as MainActivity).downloadUrls.remove(it.bookUrl)
                    }
                }
                ToastUtils.showToast(requireActivity(), "已取消缓存")
            }

            // After either action select mode is closed and the selection cleared, so the same
            // books are not acted on twice.
            bookAdapter.isSelectMode = false
            bookAdapter.selection.clear()
            binding.refreshLayout.isEnabled = true

            binding.llBookTool.hide()
            binding.llTop.show()
            binding.tvAddTitle.show()

            if (ToastUtils.getBooleanConfig(this, "enableRecommend", true)) {
                binding.llTuijian.show()
            } else {
                binding.llTuijian.hide()
            }

            binding.tvAll.text = "全选"
            binding.ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_weiquanxuan
                )
            )

            LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(false, false))
            LiveEventBus.get<Int>("SELECT_SIZE").post(0)

        }


        // The payload is a book URL; only the first matching row is redrawn, and the bundle
        // payload with a refresh key lets the adapter do a partial bind.
        observeEvent<String>("upBookToc") {
            val adapter = bookAdapter
            for (index in 0 until adapter.itemCount) {
                val item = adapter.getItem(index)
                if (item != null && item.bookUrl == it) {
                    adapter.notifyItemChanged(index, bundleOf(Pair("refresh", null)))
                    break
                }
            }
        }
        // Redraws every row without reloading the shelf data.
        observeEvent<String>("bookshelfRefresh") {
            bookAdapter.notifyDataSetChanged()
        }

        // Marks a single book URL as downloading in both the adapter's and MainActivity's sets.
        observeEvent<String>("BOOKS_ADD_DOWNLOAD") {
            bookAdapter.downloadUrls.add(it)
            (requireActivity() as MainActivity).downloadUrls.add(it)

        }

        observeEvent<Boolean>("CHANGE_MALE_LIKE") {
            reloadRecommendBooks()
        }


        // Runs only if the URL was marked as downloading; it then drops it from both sets and
        // tells the user the cache stopped because of a source change.
        observeEvent<String>("CHANGE_DOWNLOAD") {
            if (bookAdapter.downloadUrls.contains(it)) {
                bookAdapter.downloadUrls.remove(it)
                if ((requireActivity() as MainActivity).downloadUrls.contains(it)) {
                    (requireActivity() as MainActivity).downloadUrls.remove(it)
                }
                ToastUtils.showToast(requireActivity(), "由于换源，缓存已终止，请重新缓存！")
            }
        }

        observeEvent<Boolean>("CANCEL_MANAGE") {
            // The guard lets this event arrive before setupRecyclerView has assigned the adapter;
            // the view changes below still run either way.
            if (::bookAdapter.isInitialized) {
                bookAdapter.isSelectMode = false
                bookAdapter.selection.clear()
                val size = bookAdapter.selection.size
                LiveEventBus.get<Int>("SELECT_SIZE").post(size)
                updateSelectionState()
            }

            binding.llBookTool.hide()
            binding.llTop.show()
            binding.tvAddTitle.show()

            if (ToastUtils.getBooleanConfig(this, "enableRecommend", true)) {
                binding.llTuijian.show()
            } else {
                binding.llTuijian.hide()
            }

            binding.refreshLayout.isEnabled = true

            LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(false, false))
            LiveEventBus.get<Int>("SELECT_SIZE").post(0)

        }

        observeEvent<DownloadEvent>("cache_status") {
            // Only these four statuses are handled and any other value is ignored. STARTED just
            // redraws the row, while FINISHED, STOPPED and FAILED also drop the URL from both
            // download sets.
            when (it.status) {
                DownloadEvent.STARTED -> {
                    bookAdapter.getItems().forEach { book ->
                        if (book.bookUrl == it.book.bookUrl) {
                            bookAdapter.notifyItemChanged(bookAdapter.getItems().indexOf(book))
                        }

                    }
                }

                DownloadEvent.FINISHED -> {
                    bookAdapter.downloadUrls.remove(it.book.bookUrl)
                    if ((requireActivity() as MainActivity).downloadUrls.contains(it.book.bookUrl)) {

                        (requireActivity() as MainActivity).downloadUrls.remove(it.book.bookUrl)
                    }
                    bookAdapter.getItems().forEach { book ->
                        if (book.bookUrl == it.book.bookUrl) {
                            bookAdapter.notifyItemChanged(bookAdapter.getItems().indexOf(book))
                        }
                    }
                }

                DownloadEvent.STOPPED -> {
                    bookAdapter.downloadUrls.remove(it.book.bookUrl)
                    if ((requireActivity() as MainActivity).downloadUrls.contains(it.book.bookUrl)) {

                        (requireActivity() as MainActivity).downloadUrls.remove(it.book.bookUrl)
                    }
                    bookAdapter.getItems().forEach { book ->
                        if (book.bookUrl == it.book.bookUrl) {
                            bookAdapter.notifyItemChanged(bookAdapter.getItems().indexOf(book))
                        }
                    }
                }

                DownloadEvent.FAILED -> {
                    bookAdapter.downloadUrls.remove(it.book.bookUrl)
                    if ((requireActivity() as MainActivity).downloadUrls.contains(it.book.bookUrl)) {

                        (requireActivity() as MainActivity).downloadUrls.remove(it.book.bookUrl)
                    }
                    bookAdapter.getItems().forEach { book ->
                        if (book.bookUrl == it.book.bookUrl) {
                            bookAdapter.notifyItemChanged(bookAdapter.getItems().indexOf(book))
                        }
                    }
                }
            }
        }

        // Only a payload of 2 is handled, and only while insertAdShown is false.
        observeEvent<Int>("SHOW_INSERT") {
            if (it == 2) {

                if (!insertAdShown) {
                    // Settings come from the ad_config preferences with defaults of off, 3 and 3,
                    // so with nothing stored the openInsertAd check fails and nothing happens.
                    val sp = App.instance().getSharedPreferences("ad_config", 0)
                    val openInsertAd = sp.getBoolean("open_insert_ad", false)
                    val insertBooklistTimes = sp.getInt("insert_booklist_times", 3)
                    val initialInsertTimes = sp.getInt("insert_times", 3)
                    if (openInsertAd) {
                        // the first shelf visit only bumps the counter, later visits within insert_times flag the interstitial
                        if (insertBooklistTimes == 0) {
                            // Example: with insert_booklist_times at 0 this marks the ad shown and
                            // stores 1; a later event with a stored value of 2 and insert_times 3
                            // goes to the next branch and sets suppressInsertAd on the main
                            // activity.
                            insertAdShown = true
                            sp.edit().putInt("insert_booklist_times", insertBooklistTimes + 1)
                                .apply()
                        } else if (insertBooklistTimes <= initialInsertTimes) {

                            val insertPageSet = HashSet<Int>()
                            insertPageSet.add(6)
                            mainActivity.suppressInsertAd = true
                        }
                    }

                }
            }
        }
    }

    /**
     * Reads the group id from the arguments bundle; without arguments groupId keeps its -1
     * default.
     */
    override fun initView(view: View) {
        val arguments = arguments
        if (arguments != null) {
            val groupPosition = arguments.getInt("position", 0)
            groupId = arguments.getLong("groupId", -1L)
        }
    }

    /**
     * 配置recyclerView
     */
    fun setupRecyclerView() {
        // The adapter type and the layout manager below both follow the same list-mode setting, so
        // a list adapter is always paired with a linear layout and a grid adapter with three
        // columns.
        bookAdapter = if (AdHelper.isListMode(App.instance())) {
            BooksAdapterList(requireActivity(), this)
        } else {
            BooksAdapterGrid(requireActivity(), this)
        }

        // The refresh spinner takes the theme's primary colour.
        binding.refreshLayout.setColorSchemeColors(
            ThemeHelper.primaryColor(requireContext())
        )
        // Pulling to refresh restarts the collector and stops the spinner.
        binding.refreshLayout.setOnRefreshListener {
            reloadBooks()

            binding.refreshLayout.isRefreshing = false
        }

        if (AdHelper.isListMode(App.instance())) {
            binding.rvBookshelf.layoutManager = LinearLayoutManager(context)
        } else {
            binding.rvBookshelf.layoutManager = GridLayoutManager(
                context, 3)
        }
        binding.rvBookshelf.adapter = bookAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reloadRecommendBooks() {
        customBooks = if (AdHelper.isMale(App.instance())) {
            JsonParser.parseArray(
                App.instance().assets.open("extraData" + File.separator + "male_books.json")
                    .use { it.readBytes() }.toString(Charsets.UTF_8), CustomBookBean::class.java
            )
        } else {
            JsonParser.parseArray(
                App.instance().assets.open("extraData" + File.separator + "female_books.json")
                    .use { it.readBytes() }.toString(Charsets.UTF_8), CustomBookBean::class.java
            )
        }
        val indices = randomDistinct(3, customBooks.size)
        val randomThreeIds = ArrayList<CustomBookBean>()
        for (index in indices) {
            randomThreeIds.add(customBooks[index])
        }

        recommendAdapter.books = randomThreeIds
        recommendAdapter.notifyDataSetChanged()

    }

    /**
     * Shows the filled icon when the selection size equals the item count and the empty icon
     * otherwise; with an empty shelf and no selection 0 equals 0, so the filled icon is shown.
     */
    fun updateSelectionState() {
        if (bookAdapter.selection.size == bookAdapter.getItems().size) {
            binding.tvAll.text = "全选"
            binding.ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_yiquanxuan
                )
            )
        } else {
            binding.tvAll.text = "全选"
            binding.ivAll.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_weiquanxuan
                )
            )
        }

        // Example: three selected books show 已选择3本书.
        binding.selectSize.text = "已选择" + bookAdapter.selection.size + "本书"
    }

    /**
     * Cancelling the previous job first means repeated calls, such as pull-to-refresh or removals,
     * leave only the newest loader running.
     */
    fun reloadBooks() {
        refreshJob?.cancel()
        refreshJob = launch {
            RecyclerDataLoader(this@BooksFragment).load()
        }
    }

    override fun onBookRecommendChanged(book: Book) {
        book.recommend
    }


    /**
     * A URL counts as added when it is in the view model's bookUrls collection.
     */
    override fun isBookAdded(bookUrl: String): Boolean {
        return mainViewModel.bookUrls.contains(bookUrl)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is cast to MainActivity here, so this fragment throws if it is
        // attached anywhere else.
        mainActivity = activity as MainActivity
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * In select mode a tap toggles the book's URL in the selection; otherwise it opens the book.
     */
    override fun onBookClick(book: Book) {
        if (bookAdapter.isSelectMode) {
            // The lookup uses the position of the book in getItems(), so the clicked book is
            // expected to be one of the adapter's current items.
            if (bookAdapter.selection.contains(bookAdapter.getItem(bookAdapter.getItems().indexOf(book))!!.bookUrl)) {
                bookAdapter.selection.remove(book.bookUrl)
            } else {
                bookAdapter.selection.add(book.bookUrl)
            }

            if (bookAdapter.selection.size == bookAdapter.getItems().size) {
                binding.tvAll.text = "全选"
                binding.ivAll.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_yiquanxuan
                    )
                )
            } else {
                binding.tvAll.text = "全选"
                binding.ivAll.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_weiquanxuan
                    )
                )
            }


            // The new count is posted so listeners on the bus can update their own selection
            // display.
            val size = bookAdapter.selection.size
            LiveEventBus.get<Int>("SELECT_SIZE").post(size)

            updateSelectionState()

            // Only the clicked book's row is redrawn to show its new checked state.
            bookAdapter.getItems().forEach {
                if (it.bookUrl == book.bookUrl) {
                    bookAdapter.notifyItemChanged(bookAdapter.getItems().indexOf(it))
                }
            }

        } else {
            // A recommended entry is not on the shelf yet, so a tap searches for it by name
            // instead of opening it.
            if (book.recommend) {
                SearchActivity.startSearch(requireContext(), book.name, true)

                return
            }

            // Type 1 books open in the audio player; every other type opens in the text reader,
            // both keyed by bookUrl.
            if (book.type == 1) {
                val intent = Intent(requireContext(), AudioPlayActivity::class.java)
                intent.putExtra("bookUrl", book.bookUrl)
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), ReadBookActivity::class.java)
                intent.putExtra("bookUrl", book.bookUrl)
                startActivity(intent)
            }
        }

    }

    companion object {
        /** The fragment's delegated properties, as the click dispatchers name them. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any>> = arrayOf(BooksFragment::binding)
    }

    /** The add button: opens the book search, to find books to put on the shelf. */
    fun handleClick() = SearchActivity.start(requireContext(), null, false)
}
