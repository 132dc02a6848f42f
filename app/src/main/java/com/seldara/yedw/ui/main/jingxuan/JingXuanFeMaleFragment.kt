/*
 * Builds a female curated page with a row of four rank tabs, a rank strip, an auto-scrolling
 * banner, a horizontal row of category shortcuts, and a two-column book grid that loads in pages.
 * onCreateView must run first, because it reads the category, sort and parent-category arguments
 * that the shortcut row and every loadBooks request depend on. initData wires the tab row and the
 * back-to-top button. initObservers fills the strip and banner from bundled JSON assets and starts
 * the first loadBooks. Each result goes through appendBooks, which advances pageIndex and
 * refreshes the grid; an empty or failed first page is replaced by loadLocalBooks with a shuffled
 * bundled list.
 */
package com.seldara.yedw.ui.main.jingxuan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.data.bean.LocalTypeBean
import com.seldara.yedw.data.bean.RQBean
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.FragmentJingxuanFemaleBinding
import com.seldara.yedw.databinding.ItemRenqiBinding
import com.seldara.yedw.ui.adapter.BangDanAdapter
import com.seldara.yedw.ui.adapter.FenLeiAdapter
import com.seldara.yedw.ui.book.detail.BookDetailActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.MainViewModel
import com.seldara.yedw.ui.main.bangdan.BangDanFragment
import com.seldara.yedw.ui.main.fenlei.RankTopMaleAdapter
import com.seldara.yedw.utils.observeEvent
import com.seldara.yedw.utils.startActivity
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.seldara.yedw.widget.GridSpacingItemDecoration
import com.seldara.yedw.widget.recycler.FastRightSlideLayoutManager
import com.drake.brv.utils.setup
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.yystv.www.R
import com.youth.banner.util.BannerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import observer.BaseObserver
import recycler.RecyclerViewUtils
import repository.ConfigRepository
import main.MainUtils

/*
 * 女生精选页面
*/
class JingXuanFeMaleFragment : BaseFragment(R.layout.fragment_jingxuan_female) {
    val binding by viewBinding(FragmentJingxuanFemaleBinding::bind)
    @JvmField var rankTopAdapter: RankTopMaleAdapter? = null
    lateinit var genreAdapter: FenLeiAdapter
    /**
     * Despite the name, this is an item offset: appendBooks adds the size of each batch, so after
     * two full pages of 20 it is 40. Zero means nothing has been appended yet, which is what the
     * first-page fallback in loadBooks checks.
     */
    @JvmField var pageIndex: Int = 0
    lateinit var bangDanAdapter: BangDanAdapter
    private lateinit var topLayoutManager: LinearLayoutManager
    private var categoryList: ArrayList<CategoryListBean.MaleBean>? = null
    @JvmField
    var customBooks: List<CustomBookBean> = ArrayList()
    private val disposables = CompositeDisposable()
    private val genres = listOf("科幻", "玄幻", "奇幻", "武侠", "仙侠", "都市", "游戏", "灵异", "历史", "军事", "职场", "体育", "轻小说",)
    /**
     * The order of this list fixes the order of the shortcut row; names that are absent from the
     * passed categories are skipped.
     */
    private val categoryNames = listOf("古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻")
    private val rankIcons = listOf(R.drawable.ic_renqi, R.drawable.ic_xinshu, R.drawable.ic_lianzai, R.drawable.ic_wanjie)
    private val rankNames = listOf("人气榜", "新书榜", "连载榜", "完结榜")
    private val selectedCategories = ArrayList<CategoryListBean.MaleBean>()
    @JvmField var majorCategory: String = ""
    private var minorCategory: String = ""
    private var sortType: String = ""
    /**
     * Argument keys that hold the same strings as the companion's KEY_ constants, so a bundle
     * built with either set is read the same way.
     */
    private val majorKey = "major"
    private val minorKey = "minor"
    private val typeKey = "type"
    private val paramKey = "param"

    /* 分页数据 */
    @JvmField var books: ArrayList<SearchBook> = ArrayList()
    private val loadedBooks: MutableList<SearchBook> = mutableListOf()
    /**
     * Number of books requested per call; the server's reply size, not this value, is what
     * advances pageIndex.
     */
    private val pageSize = 20
    @JvmField
    var topRankItems: MutableList<RQBean> = ArrayList()

    private val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            categoryList = it.getParcelableArrayList(paramKey)
            // The three strings and the parcelable list must all be present, or the !! calls
            // throw; a fragment created without arguments skips this block and keeps the empty
            // defaults.
            majorCategory = it.getString(majorKey)!!
            minorCategory = it.getString(minorKey)!!
            sortType = it.getString(typeKey)!!
            /* 构建rv_top的数据 */
            selectedCategories.clear()
            // For each wanted name in order, the first bean with that name is taken and the rest
            // are ignored. For example, if only 现代言情 and 科幻 exist, the row holds those two, in
            // that order.
            for (name in categoryNames) {
                for (bean in categoryList!!) {
                    if (name == bean.name) {
                        selectedCategories.add(bean)
                        break
                    }
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        /* 四个榜单标题，默认选中第一个 */
        topRankItems.clear()
        // rankIcons and rankNames are parallel lists, so entry i pairs the i-th icon with the i-th
        // name.
        for (i in rankIcons.indices) {
            val bean = RQBean()
            bean.pic = rankIcons[i]
            bean.name = rankNames[i]
            bean.isCheck = false
            if (i == 0) {
                bean.isCheck = true
            }
            topRankItems.add(bean)
        }
        RecyclerViewUtils.setItemSpacing(BannerUtils.dp2px(15.0f), 0, binding.rvBangdanMaleTop)
        binding.rvBangdanMaleTop.setHasFixedSize(true)
        binding.rvBangdanFemale.setHasFixedSize(true)
        binding.rvFemaleTop.setHasFixedSize(true)
        binding.rvBangdanMaleTop.setup {
            addType<RQBean>(R.layout.item_renqi)
            onBind {
                val binding = getBinding<ItemRenqiBinding>()
                var item = getModel<RQBean>()
                // The plain icon is set first and then replaced by the background for the selected
                // or unselected state, chosen by name; an item whose name is not one of the four
                // keeps the plain icon.
                binding.ivPic.setBackgroundResource(item.pic)
                binding.tvName.text = item.name
                /* 选中与未选中使用不同的背景图 */
                if (item.isCheck) {
                    when (item.name) {
                        rankNames[0] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_rq_s)
                        rankNames[1] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_xs_s)
                        rankNames[2] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_lz_s)
                        rankNames[3] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_wj_s)
                    }
                } else {
                    when (item.name) {
                        rankNames[0] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_rq)
                        rankNames[1] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_xs)
                        rankNames[2] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_lz)
                        rankNames[3] -> binding.ivPic.setBackgroundResource(R.drawable.ic_jx_top_wj)
                    }
                }
                // Exactly one rank stays selected, and the rank row reloads from its list.
                binding.llItem.setOnClickListener(app.ui.main.BangDanClickListener(
                    kotlin.jvm.internal.Ref.ObjectRef<RQBean>().apply { element = item },
                    this@JingXuanFeMaleFragment, this, this@setup, 0))
            }
        }.models = topRankItems
        // A negative offset means the app bar has started to collapse, so the back-to-top button
        // shows only after the user scrolls down.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.flToTop.visibility = if (verticalOffset < 0) View.VISIBLE else View.GONE
        })
        /* 点击返回到顶部 */
        binding.flToTop.setOnClickListener {
            // Both calls are needed: expanding the app bar alone leaves the grid scrolled, and
            // scrolling the grid alone leaves the header collapsed.
            binding.appbarLayout.setExpanded(true, true)
            binding.rfRvSearchBooks.smoothScrollToPosition(0)
        }
    }

    override fun initObservers() {
        // This assigns a static field of the footer class, so the empty no-more-data text applies
        // to every ClassicsFooter created afterwards, not only this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        val header = ClassicsFooter(context)
        header.setFinishDuration(500)
        val mRefreshLayout = binding.smartFind
        val mRefreshHeader = MaterialHeader(context).setColorSchemeColors(resources.getColor(R.color.color_select))
        mRefreshLayout.apply {
            setRefreshHeader(mRefreshHeader)
            setRefreshFooter(header)
            resetNoMoreData()
            setEnableAutoLoadMore(true)
            setOnRefreshListener {
                it.finishRefresh(500)
                it.resetNoMoreData()
                // Resetting the offset to zero makes the next request ask for the first page again
                // and turns the local fallback back on.
                pageIndex = 0
                genreAdapter.list.clear()
                genreAdapter.notifyDataSetChanged()
                loadBooks()
            }
            setOnLoadMoreListener {
                loadBooks()
            }
        }

        customBooks = json.JsonParser.parseArray(
            String(App.instance().assets.open("extraData${File.separator}female_rq.json").use { it.readBytes() }),
            CustomBookBean::class.java
        )
        // The indices returned by randomDistinct pick which bundled entries appear in the strip.
        // Unlike the banner picks below, they are not saved to preferences.
        val a = randomDistinct(6, customBooks.size)
        val randomStoryBeans = ArrayList<CustomBookBean>()
        a.forEach {
            randomStoryBeans.add(customBooks[it])
        }
        bangDanAdapter = BangDanAdapter(activity, randomStoryBeans)
        // Tapping the strip's ll_ClickOne view moves the parent rank screen's pager to page 2 and
        // tells the activity about that page.
        bangDanAdapter.setOnClick { view, _, _ ->
            when (view?.id) {
                R.id.ll_ClickOne -> {
                    (activity as MainActivity).bangDanFragment.binding.viewpagerBangdan.currentItem = 2
                    (activity as MainActivity).bangDanInnerClick(2)
                }
            }
        }
        val layoutManager2 = LinearLayoutManager(requireContext())
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvBangdanFemale.layoutManager = layoutManager2
        binding.rvBangdanFemale.adapter = bangDanAdapter

        val assets = App.instance().assets
        val bannerBooks: List<CustomBookBean> = json.JsonParser.parseArray(
            String(assets.open("extraData${File.separator}banner_female.json").use { it.readBytes() }, Charsets.UTF_8),
            CustomBookBean::class.java)
        // Fresh random picks are computed on every run, but they are used only when nothing is
        // saved yet; otherwise the saved indices overwrite them, so the banner keeps the same
        // books from one run to the next.
        val randomIds: IntArray = randomDistinct(3, bannerBooks.size)
        var savedBannerIds: String = requireContext().getSharedPreferences("device", Context.MODE_PRIVATE).getString("banner_female_pos", "")!!
        if (savedBannerIds.isNotEmpty()) {
            savedBannerIds =  requireContext().getSharedPreferences("device", Context.MODE_PRIVATE).getString("banner_female_pos", "")!!
            // The saved string ends with a comma, so split gives a trailing empty piece that the
            // isNotEmpty check skips. For example, "4,0,7," puts 4, 0 and 7 at positions 0 to 2.
            val savedIds = savedBannerIds.split(",")
            savedIds.forEachIndexed{ index: Int, s: String ->
                if (s.isNotEmpty()) {
                    randomIds[index] = s.toInt()
                }
            }
        } else {
            /* 保存下随机结果 */
            savedBannerIds = ""
            // Three picks 4, 0 and 7 are written as "4,0,7,", the format the branch above parses.
            randomIds.forEach {
                savedBannerIds = "$savedBannerIds$it" + ","
            }
            val sharedPreferences = requireContext().getSharedPreferences("device", Context.MODE_PRIVATE)
            with(sharedPreferences.edit()) {
                putString("banner_female_pos", savedBannerIds)
                apply()
            }
        }
        /* 重复扩容10次数据 */
        val filteredBannerBooks = ArrayList<CustomBookBean>()
        // Three picks repeated ten times give 30 items, with the same three books cycling in
        // order.
        repeat(10) {
            randomIds.forEach { item ->
                filteredBannerBooks.add(bannerBooks[item])
            }
        }
        // The banner is circular and auto-scrolling, with a period of 5000, four visible items and
        // a minimum scale of 0.7.
        binding.rvBanner.layoutManager = FastRightSlideLayoutManager(
            circular = true, restrictSliding = true, autoScroll = true,
            periodTime = 5000, visibleItemCount = 4,
            minScale = 0.7f)
        binding.rvBanner.setPadding(MainUtils.dpToPx(requireContext(), 23.0), 0, 0, 0)
        binding.rvBanner.setup(app.ui.main.FemaleJingXuanSetup(this)).models = filteredBannerBooks

        /* 构建左标签热度排行推荐 rv_top */
        rankTopAdapter = RankTopMaleAdapter(activity, selectedCategories)
        rankTopAdapter?.setOnClick { position, _ ->
            (activity as MainActivity).bangDanFragment.binding.viewpagerBangdan.currentItem = 1
            (activity as MainActivity).navigationBangdan.selectedItemId = R.id.menu_female_drop
            // The tapped position chooses the sort type; any position past 3 falls back to "hot".
            val sortTypeAllFemale = when (position) {
                0 -> "hot"
                1 -> "reputation"
                2 -> "over"
                3 -> "new"
                else -> "hot"
            }
            // The same position also indexes selectedCategories. The major tag comes from the
            // second entry of that category's woman list, so the list must hold at least two
            // entries. The minor tag is left empty.
            val typeAllFemale = bundleOf(majorKey to selectedCategories[position].woman[1].major, minorKey to "",
                typeKey to sortTypeAllFemale,
                paramKey to selectedCategories[position].woman
            )
            // An existing fragment tagged with this sort type is reused as it is and keeps its old
            // arguments; a new one is built with this bundle only when none is found.
            val classificationFragment =
                (activity as MainActivity).bangDanFragment.childFragmentManager.findFragmentByTag(sortTypeAllFemale) as JingXuanFeMaleFragment?
                    ?: JingXuanFeMaleFragment().apply {
                        arguments = typeAllFemale
                    }
            (activity as MainActivity).bangDanFragment.loadFragment(1, (classificationFragment), sortTypeAllFemale)
            (activity as MainActivity).bangDanInnerClick(1,  sortTypeAllFemale)
        }
        topLayoutManager = LinearLayoutManager(activity)
        topLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvFemaleTop.layoutManager = topLayoutManager
        binding.rvFemaleTop.adapter = rankTopAdapter

        /* 构建书籍列表数据 */
        genreAdapter = FenLeiAdapter(requireActivity(), books)
        genreAdapter.setOnClick { _, position ->
            val novel = genreAdapter.list[position]
            val customBookBean = CustomBookBean(bookInfoBean = novel.toBookInfoBean(), custom = false)
            startActivity<BookDetailActivity> {putExtra("bookBean", customBookBean)}
        }
        binding.rfRvSearchBooks.adapter = genreAdapter
        binding.rfRvSearchBooks.addItemDecoration(
            GridSpacingItemDecoration(2, MainUtils.dpToPx(context, 12.0), true))
        // Two columns, which match the span count of 2 passed to the spacing decoration above.
        val layoutManager3: LinearLayoutManager = GridLayoutManager(context, 2)
        layoutManager3.orientation = LinearLayoutManager.VERTICAL
        binding.rfRvSearchBooks.layoutManager = layoutManager3
        binding.rfRvSearchBooks.setHasFixedSize(true)

        // First request, made with pageIndex at 0, so its failure or empty result goes to the
        // local fallback.
        loadBooks()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initArguments() {
        observeEvent<String>("upBookToc") {
        }
    }

    override fun initView(view: View) {
        arguments
    }

    fun loadBooks() {
        // Each request passes the current offset and the arguments read in onCreateView; the
        // network call runs on the io scheduler and the result is delivered on the main thread.
        ConfigRepository.getInstance()
            .getCategoryBooks("female", sortType, pageIndex, pageSize, majorCategory, minorCategory)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<SearchBook>>() {
                override fun onSubscribe(disposable: Disposable) {
                    // Every subscription is kept here so onDestroyView can dispose of the pending
                    // ones.
                    disposables.add(disposable)
                }
                override fun onNext(result: List<SearchBook>) {
                    // An error or an empty first page falls back to the bundled local list for
                    // majorCategory; on a later page an empty result ends the list and an error
                    // stops this load.
                    if (result.isNotEmpty() || pageIndex > 0) {
                        appendBooks(result)
                    } else {
                        /* 加载本地数据 */
                        loadLocalBooks(this@JingXuanFeMaleFragment)
                    }
                }
                override fun onError(err: Throwable) {
                    /* 加载本地数据 */
                    if (pageIndex == 0) loadLocalBooks(this@JingXuanFeMaleFragment)
                    else binding.smartFind.finishLoadMore(false)
                }
            })
    }

    private fun appendBooks(books: List<SearchBook>) {
        // An empty batch tells the refresh layout there is nothing more, which stops further
        // load-more callbacks until a refresh calls resetNoMoreData.
        if (books.isEmpty()) {
            binding.smartFind.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartFind.finishLoadMore()
            loadedBooks.addAll(books)
            // The offset moves by the number of items received: a full page of 20 takes it from 0
            // to 20, and a short page of 7 would take it on to 27.
            pageIndex += books.size
            this.books.addAll(books)
            // The adapter is pointed at the accumulated list each time, and the whole grid is
            // redrawn.
            genreAdapter.list = this.books
            genreAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Pending requests are disposed of before the view goes away, so a late response cannot
        // reach appendBooks, which touches the binding.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val MAJOR_ARG = "major"
        private const val MINOR_ARG = "minor"
        private const val TYPE_ARG = "type"
        private const val PARAM_ARG = "param"
        /**
         * Public names for the argument keys, which other screens use to build this fragment's
         * bundle.
         */
        const val KEY_CATEGORIES = PARAM_ARG
        const val KEY_TAG = MAJOR_ARG
        const val KEY_SUB_TAG = MINOR_ARG
        const val KEY_SORT = TYPE_ARG

        private fun loadLocalBooks(fragment: JingXuanFeMaleFragment) {
            val assets = App.instance().assets
            val jsonString =
                String(assets.open("extraData${File.separator}f_${fragment.majorCategory}.json").use { it.readBytes() })
            val localBooks: List<LocalTypeBean> =
                json.JsonParser.parseArray(jsonString, LocalTypeBean::class.java)
            // The list is shuffled, so each fallback load shows the bundled books in a different
            // order.
            Collections.shuffle(localBooks)
            /* 转成实体对象 */
            val result: MutableList<SearchBook> = mutableListOf()
            for (book in localBooks) {
                val searchBook = SearchBook().apply {
                    name = book.name
                    author = book.author
                    bookUrl = book.bookUrl
                    latestChapterTitle = book.latestChapterTitle
                    coverUrl = book.coverUrl
                    intro = book.intro
                    time = book.time.toLong()
                    kind = book.kind
                    status = book.status
                }
                result.add(searchBook)
            }
            // The local books go through the same append path as server data, so pageIndex moves
            // to the local list's size and the next load-more asks the server from that offset; an
            // empty local list ends paging.
            fragment.appendBooks(result)
        }
    }
}
