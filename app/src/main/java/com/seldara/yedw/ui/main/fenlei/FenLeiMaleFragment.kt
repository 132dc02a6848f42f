/*
 * Shows one male category screen: a list of genre entries built from the bean list passed in
 * arguments, and a paged list of books for the chosen major and minor. onCreateView reads the
 * arguments, maps type to sortType and orders the beans by maleGenres, then initData wires both
 * RecyclerViews and starts the first loadBooks. Each result flows into appendBooks, which grows
 * books and page together. An empty or failed first request falls back to loadLocalData, which
 * turns a bundled JSON asset into SearchBook items. The binding, books, page and disposables are
 * shared by these steps, and onDestroyView clears pending requests.
 */
package com.seldara.yedw.ui.main.fenlei

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.bean.LocalTypeBean
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.FragmentFenleiMaleBinding
import com.seldara.yedw.databinding.ViewNoNetBinding
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.yystv.www.R
import extensions.readBytes
import extensions.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import observer.BaseObserver
import repository.ConfigRepository

class FenLeiMaleFragment : BaseFragment(R.layout.fragment_fenlei_male) {
    companion object {
        private const val MAJOR_ARG  = "major"
        private const val MINOR_ARG  = "minor"
        private const val TYPE_ARG   = "type"
        private const val PARAM_ARG  = "param"

    }
    // Binds the views of fragment_fenlei_male, failing on the first missing one
    val binding by viewBinding(this) binder@{ fragment: Fragment ->
        val view = fragment.requireView()
        // missingId starts as ll_top_male for when that first lookup fails, and each later branch
        // overwrites it with the view just found absent, so the exception names the first missing
        // view in check order.
        var missingId = R.id.ll_top_male
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_top_male) != null) {
            // The cast throws if the root is not a FrameLayout, and the root is passed twice, as
            // the binding root and as its first view field.
            val rootLayout = view as FrameLayout
            val noNetView = ViewBindings.findChildViewById<View>(view, R.id.no_net_rank)
            if (noNetView != null) {
                // The returned binding is discarded, so no_net_rank only has to exist and bind; it
                // cannot be reached from the resulting binding.
                ViewNoNetBinding.bind(noNetView)
                val searchBooksView =
                    ViewBindings.findChildViewById<RefreshRecyclerView>(view, R.id.rfRv_search_books)
                if (searchBooksView != null) {
                    val rankTopView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rank_top)
                    if (rankTopView != null) {
                        return@binder FragmentFenleiMaleBinding(rootLayout, rootLayout, searchBooksView, rankTopView)
                    }
                    missingId = R.id.rv_rank_top
                } else {
                    missingId = R.id.rfRv_search_books
                }
            } else {
                missingId = R.id.no_net_rank
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    lateinit var layoutManager: LinearLayoutManager
    /**
     * sortType stays 0 unless type matches one of the four known values in onCreateView; an
     * unknown type keeps the earlier value.
     */
    var sortType = 0
    lateinit var subCategoryAdapter: SubCategoryAdapter
    lateinit var errorView: View
    /**
     * page grows by the number of books appended, not by one, so it acts as an item offset.
     */
    var page = 0
    /**
     * Stays null when there are no arguments; the genre loop in onCreateView dereferences it with
     * !!.
     */
    var maleBeans: ArrayList<CategoryListBean.MaleBean>? = null
    lateinit var rankTopAdapter: RankTopMaleAdapter
    /**
     * Sets both the order and the membership of rankTopBeans: a bean whose name is not listed
     * here, other than 竞技, is never shown.
     */
    val maleGenres = listOf(
        "科幻", "玄幻", "奇幻", "武侠", "仙侠", "都市", "游戏", "灵异", "历史", "军事", "职场", "体育", "轻小说"
    )
    val typeCategories = listOf(
        "古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻"
    )
    /**
     * rankTopAdapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    val rankTopBeans = ArrayList<CategoryListBean.MaleBean>()
    private val categoryFragments = ArrayList<Fragment>()
    @JvmField var major = ""
    private var minor = ""
    private var type = ""
    val majorKey = MAJOR_ARG
    val minorKey = MINOR_ARG
    val typeKey = TYPE_ARG

    val paramKey = PARAM_ARG
    @SuppressLint("NotifyDataSetChanged")
    override fun initArguments() {
    }

    override fun initObservers() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(arguments != null)
        {
            maleBeans = requireArguments().getParcelableArrayList(paramKey)
            // Once arguments exist, major, minor and type must all be present; a missing one
            // throws at the !!.
            major = requireArguments().getString(majorKey)!!
            minor = requireArguments().getString(minorKey)!!
            type = requireArguments().getString(typeKey)!!
            // 设置 sortType 根据 type
            when (type) {
                "hot" -> sortType = 0
                "over" -> sortType = 1
                "reputation" -> sortType = 2
                "new" -> sortType = 3
            }
            // Both lists are cleared before rebuilding, so a second onCreateView on the same
            // instance does not add each genre twice.
            rankTopBeans.clear()
            categoryFragments.clear()
            // The outer loop over maleGenres sets the output order. break keeps only the first
            // matching bean per genre, and genres with no bean are skipped. Example: beans [都市,
            // 科幻] give [科幻, 都市].
            for (c in maleGenres) {
                for (t in maleBeans!!) {
                    // The sports genre also matches a bean named 竞技, which is renamed to 体育 in
                    // place; loadBooks maps the name back for the request.
                    if (c == "体育" && t.getName().equals("竞技")) {
                        t.setName("体育")
                        categoryFragments.add(
                            RankAllTypeCategoryFragment.newInstance(
                                sortType,
                                t.getName(), "male"
                            )
                        )
                        rankTopBeans.add(t)
                        break
                    } else if (c == t.getName()) {
                        categoryFragments.add(
                            RankAllTypeCategoryFragment.newInstance(
                                sortType,
                                t.getName(), "male"
                            )
                        )
                        rankTopBeans.add(t)
                        break
                    }

                }
            }

        }
        // Arguments are parsed before delegating, so both lists are filled before the base class
        // creates the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(view: View)
    {
    }

    @JvmField val books = ArrayList<SearchBook>()
    override fun initData() {
        rankTopAdapter = RankTopMaleAdapter(this.activity,rankTopBeans)
        rankTopAdapter.setOnClick(app.callback.ResultDispatcher(this, 0))
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL


        binding.rvRankTop.layoutManager = layoutManager
        binding.rvRankTop.adapter = rankTopAdapter
        subCategoryAdapter = SubCategoryAdapter(requireActivity(), true)
        // The book list gets its own LinearLayoutManager; the layoutManager field serves
        // rv_rank_top only.
        binding.rfRvSearchBooks.setAdapterAndLayoutManager(subCategoryAdapter, LinearLayoutManager(requireActivity()))
        errorView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_refresh_error, null)
        binding.rfRvSearchBooks.setNoDataAndErrorView(LayoutInflater.from(requireActivity()).inflate(R.layout.view_refresh_no_data, null), errorView)
        // Tapping a book passes its name under "key" to startBookList.
        subCategoryAdapter.setItemClickListener { v: View, item: SearchBook ->

            val bundle = Bundle()
           // 搜索书名
            bundle.putString("key", item.name)
            startBookList(bundle)

        }
        // Each load-more request calls loadBooks with page as appendBooks last advanced it.
        binding.rfRvSearchBooks.setLoadMoreListener {
            loadBooks()
        }
        loadBooks()
    }
    private val pageSize = 20
    private val disposables = CompositeDisposable()
    fun loadBooks() {
        // The request sends 竞技 when major is 体育, undoing the rename from onCreateView, while
        // loadLocalData still uses major unchanged.
        ConfigRepository.getInstance().getCategoryBooks("male", type, page, pageSize,
            if (major == "体育") "竞技" else major, minor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SearchBook>>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that onDestroyView can cancel the request.
                    disposables.add(d)
                }
                override fun onNext(list: List<SearchBook>) {
                    // An empty or failed first page falls back to the bundled list for the
                    // current major; on a later page an empty result ends the list and an error
                    // stops loading.
                    if (list.isNotEmpty()) {
                        appendBooks(list)
                        return
                    } else if (page == 0)
                    { loadLocalData(this@FenLeiMaleFragment)
                    } else {
                        binding.rfRvSearchBooks.finishLoadMore(true, true)
                    }
                }
                override fun onError(e: Throwable) {
                    if (page == 0) loadLocalData(this@FenLeiMaleFragment)
                    else binding.rfRvSearchBooks.finishLoadMore(false, false)
                }
            })
    }
    private fun loadLocalData(fragment: FenLeiMaleFragment) {
        // Reads extraData/<major>.json from the app assets. use closes the stream after reading,
        // the bytes are decoded as UTF-8, and a major with no such asset makes open throw.
        val open = App.instance().assets.open("extraData" + File.separator + fragment.major + ".json")
        val list: List<LocalTypeBean> = json.JsonParser.parseArray(String(open.use { readBytes(it) }, Charsets.UTF_8), LocalTypeBean::class.java)
        // Shuffled in place, so each fallback shows the bundled books in a fresh random order.
        Collections.shuffle(list)
        val list2 = java.util.ArrayList<SearchBook>()
        for (localTypeBean in list) {
            val searchBook = SearchBook()
            searchBook.name = localTypeBean.getName()
            searchBook.author = localTypeBean.getAuthor()
            searchBook.bookUrl = localTypeBean.getBookUrl()
            searchBook.latestChapterTitle = localTypeBean.getLatestChapterTitle()
            searchBook.coverUrl = localTypeBean.getCoverUrl()
            searchBook.intro = localTypeBean.getIntro()
            // time is converted with toLong to fit the SearchBook field.
            searchBook.time = localTypeBean.getTime().toLong()
            searchBook.kind = localTypeBean.getKind()
            searchBook.status = localTypeBean.getStatus()
            list2.add(searchBook)
        }
        // Going through appendBooks advances page as well, so after a fallback of N books, page is
        // N.
        fragment.appendBooks(list2)
    }
    fun appendBooks(list: List<SearchBook>) {
        // An empty batch ends both refresh and load more and leaves books and page unchanged.
        if (list.isEmpty()) {
            binding.rfRvSearchBooks.finishLoadMore(true, true)
            binding.rfRvSearchBooks.finishRefresh(true, true)
            return
        }
        binding.rfRvSearchBooks.finishRefresh(false, true)
        binding.rfRvSearchBooks.finishLoadMore(false, true)
        books.addAll(list)
        // Example: a first batch of 20 moves page from 0 to 20, so the next request carries 20,
        // and a later empty or failed load no longer falls back to local data.
        page += list.size

        // The adapter always receives the whole accumulated list, not only the new batch.
        subCategoryAdapter.updateData(
            1,books
        )
    }
    /**
     * CompositeDisposable.clear, unlike dispose, leaves the container usable, so loads started
     * after the view is recreated are tracked again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops pending callbacks so they cannot reach binding after the view is gone.
        disposables.clear()
    }


}
