/*
 * Builds a male-category browse screen with a row of four rank tabs, a horizontal strip of six
 * books and a three-item banner drawn from bundled JSON assets, a row of category chips taken from
 * the fragment arguments, and a paged two-column grid of books. onCreateView reads major, minor,
 * type and the category list from the arguments, and initEvents wires the views and then calls
 * loadBooks. loadBooks asks BookRepository for a batch and hands the results to showBooks. The
 * shared field page decides whether an empty or failed response falls back to loadLocalBooks, and
 * it grows with every batch shown. Subscriptions are collected in disposables and cleared in
 * onDestroyView.
 */
package com.seldara.yedw.ui.main.jingxuan

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.BookRepository
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.data.bean.LocalTypeBean
import com.seldara.yedw.data.bean.RQBean
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.FragmentJingxuanMaleBinding
import com.seldara.yedw.databinding.ItemRenqiBinding
import com.seldara.yedw.ui.adapter.BangDanAdapter
import com.seldara.yedw.ui.adapter.FenLeiAdapter
import com.seldara.yedw.ui.main.MainViewModel
import com.seldara.yedw.ui.main.fenlei.RankTopMaleAdapter
import com.seldara.yedw.utils.observeEvent
import com.seldara.yedw.widget.GridSpacingItemDecoration
import com.seldara.yedw.widget.recycler.FastRightSlideLayoutManager
import com.drake.brv.utils.setup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.util.BannerUtils
import com.yystv.www.R
import decoration.SpacingUtils
import delegates.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import json.JsonParser
import observer.SimpleObserver
import screen.ScreenUtils

class JingXuanMaleFragment : BaseFragment(R.layout.fragment_jingxuan_male) {
    val binding by viewBinding(FragmentJingxuanMaleBinding::bind)

    private val viewModel by activityViewModels<MainViewModel>()

    @JvmField var rankTopAdapter: RankTopMaleAdapter? = null

    @JvmField var fenLeiAdapter: FenLeiAdapter? = null
    /**
     * Grows by the number of books each showBooks call appends and is passed as the page argument
     * to getCategoryBooks, so 0 marks only the very first load.
     */
    @JvmField var page = 0

    @JvmField
    var bangDanAdapter: BangDanAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var argParcelables: ArrayList<CategoryListBean.MaleBean>? = null
    @JvmField
    var customBooks: List<CustomBookBean> = ArrayList()
    private val disposables = CompositeDisposable()
    /**
     * The order of this list sets the order of the category chips built in onCreateView.
     */
    private val maleCategories = Arrays.asList(
        "科幻",
        "玄幻",
        "奇幻",
        "武侠",
        "仙侠",
        "都市",
        "游戏",
        "灵异",
        "历史",
        "军事",
        "职场",
        "体育",
        "轻小说"
    )

    private val themeCategories = Arrays.asList(
        "古代言情",
        "现代言情",
        "青春校园",
        "玄幻奇幻",
        "武侠仙侠",
        "科幻"
    )
    /**
     * Index-aligned with rankNames: entry i of each list forms tab i in initData.
     */
    private val rankIcons = Arrays.asList(R.drawable.ic_renqi, R.drawable.ic_xinshu, R.drawable.ic_lianzai, R.drawable.ic_wanjie)
    private val rankNames = Arrays.asList("人气榜", "新书榜", "连载榜", "完结榜")
    private val rankTopBeans = ArrayList<CategoryListBean.MaleBean?>()
    @JvmField var major = ""
    private var minor = ""
    private var type = ""
    /**
     * These hold the same strings as the ARG_ constants below, so bundles built with either set of
     * keys are read the same way.
     */
    private val MAJOR_KEY = "major"
    private val MINOR_KEY = "minor"
    private val TYPE_KEY = "type"
    private val PARAM_KEY = "param"
    /**
     * This list is given to fenLeiAdapter, and showBooks appends every batch to it and to
     * searchBooks.
     */
    @JvmField var bookAdapterData = ArrayList<SearchBook>()
    private val searchBooks = ArrayList<SearchBook>()
    private val pageSize = 20
    @JvmField
    val rankItems: MutableList<RQBean> = ArrayList()

    companion object {
        const val ARG_MAJOR = "major"
        const val ARG_MINOR = "minor"
        const val ARG_TYPE = "type"
        const val ARG_PARAM = "param"
        // The KEY_ names are aliases with the same values as the ARG_ keys.
        const val KEY_CATEGORIES = ARG_PARAM
        const val KEY_TAG = ARG_MAJOR
        const val KEY_SUB_TAG = ARG_MINOR
        const val KEY_SORT = ARG_TYPE
    }

    override fun initData() {
        // The list is cleared first so that running initData again rebuilds exactly four tabs
        // instead of adding four more.
        rankItems.clear()
        for (i in rankIcons.indices) {
            val rqBean = RQBean()
            rqBean.pic = rankIcons[i]
            rqBean.name = rankNames[i]
            rqBean.isCheck = false
            // Only the first tab starts selected.
            if (i == 0) {
                rqBean.isCheck = true
            }
            rankItems.add(rqBean)
        }

        SpacingUtils.addSpacing(BannerUtils.dp2px(15.0f), 0, binding.rvBangdanMaleTop)
        binding.rvBangdanMaleTop
            .setup {
                addType<RQBean>(R.layout.item_renqi)
                onBind {
                    val itemBinding = getBinding<ItemRenqiBinding>()
                    val dataBean = getModel<RQBean>()
                    // The icon is first set to pic, then replaced by the selected or unselected
                    // version that matches the tab name; a name outside rankNames keeps pic.
                    itemBinding.ivIcon.setBackgroundResource(dataBean.pic)
                    itemBinding.tvName.text = dataBean.name
                    val name = dataBean.name
                    if (dataBean.isCheck) {
                        when (name) {
                            rankNames[0] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_rq_s)
                            rankNames[1] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_xs_s)
                            rankNames[2] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_lz_s)
                            rankNames[3] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_wj_s)
                        }
                    } else {
                        when (name) {
                            rankNames[0] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_rq)
                            rankNames[1] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_xs)
                            rankNames[2] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_lz)
                            rankNames[3] -> itemBinding.ivIcon.setBackgroundResource(R.drawable.ic_jx_top_wj)
                        }
                    }
                    // Only the tapped rank stays selected, and the rank row reloads from its list
                    itemBinding.clItem.setOnClickListener(app.ui.main.BangDanClickListener(
                        kotlin.jvm.internal.Ref.ObjectRef<RQBean>().apply { element = dataBean },
                        this@JingXuanMaleFragment, this, this@setup, 1))
                }
            }
            .models = rankItems

        // An offset of 0 means the app bar is fully expanded, so the back-to-top button shows only
        // after the header starts to collapse.
        binding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.flToTop.visibility = if (verticalOffset == 0) View.GONE else View.VISIBLE
        }
        // A tap jumps the grid to its first item and also re-expands the app bar, which hides the
        // button again through the listener above.
        binding.flToTop.setOnClickListener {
            binding.rfRvSearchBooks.scrollToPosition(0)
            binding.appbarLayout.setExpanded(true)
        }
    }

    override fun initEvents() {
        var bannerPos = ""
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        val footer = ClassicsFooter(context)
        footer.setFinishDuration(500)
        val header = MaterialHeader(context)
        header.setColorSchemeColors(resources.getColor(R.color.color_select))
        binding.smartFind.setRefreshHeader(header)
        binding.smartFind.setRefreshFooter(footer)
        binding.smartFind.resetNoMoreData()
        binding.smartFind.setEnableAutoLoadMore(true)
        binding.smartFind.setOnRefreshListener(app.callback.CallbackDispatcher(this, 0))
        binding.smartFind.setOnLoadMoreListener(app.callback.ResultDispatcher(this, 0))
        // The whole asset is read into memory and closed by use before parsing.
        val rankBytes = App.instance().assets.open("extraData${File.separator}${"male_rq.json"}").use { it.readBytes() }
        customBooks = JsonParser.parseArray(String(rankBytes), CustomBookBean::class.java)
        // Indices from randomDistinct(6, size) choose which entries of customBooks go into the
        // strip.
        val rankIndices = randomDistinct(6, customBooks.size)
        val bangDanBooks = ArrayList<CustomBookBean>()
        for (index in rankIndices) {
            bangDanBooks.add(customBooks[index])
        }
        bangDanAdapter = BangDanAdapter(activity, bangDanBooks)
        bangDanAdapter!!.setOnClick { }
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvBangdanMale.layoutManager = manager
        binding.rvBangdanMale.adapter = bangDanAdapter

        val bannerBytes = App.instance().assets.open("extraData${File.separator}${"banner_male.json"}").use { it.readBytes() }
        val bannerBeansMale = JsonParser.parseArray(String(bannerBytes), CustomBookBean::class.java)
        val bannerIndices = randomDistinct(3, bannerBeansMale.size)
        // The banner order picked on first launch is saved and reused afterwards
        val savedPos = requireContext().getSharedPreferences("device", Context.MODE_PRIVATE)
            .getString("banner_male_pos", "")!!
        // A saved string such as "4,0,7," splits into "4", "0", "7" and a trailing empty piece;
        // the empty piece is skipped, so the three indices override the fresh ones in order.
        if (savedPos.isNotEmpty()) {
            val positions = requireContext().getSharedPreferences("device", Context.MODE_PRIVATE)
                .getString("banner_male_pos", "")!!
                .split(",")
            for (i in positions.indices) {
                if (positions[i].isNotEmpty()) {
                    bannerIndices[i] = positions[i].toInt()
                }
            }
        } else {
            for (index in bannerIndices) {
                // Each index is followed by a comma, so the indices 4, 0 and 7 are stored as
                // "4,0,7,", which is the form read back above.
                bannerPos += "$index,"
            }
            val editor = requireContext().getSharedPreferences("device", Context.MODE_PRIVATE).edit()
            editor.putString("banner_male_pos", bannerPos)
            editor.apply()
        }
        val bannerBeans = ArrayList<CustomBookBean>()
        for (index in bannerIndices) {
            bannerBeans.add(bannerBeansMale[index])
        }
        binding.rvBanner.layoutManager = FastRightSlideLayoutManager(
            true, true, true, 5000L, 4, 0.7f
        )
        // A 23dp left inset is added to the banner row.
        binding.rvBanner.setPadding(ScreenUtils.dp2px(requireContext(), 23.0), 0, 0, 0)
        binding.rvBanner.setup(app.ui.main.MaleJingXuanSetup(this)).models = bannerBeans

        rankTopAdapter = RankTopMaleAdapter(activity, rankTopBeans)
        // Taps on a category chip are routed to CallbackAdapter.onCategorySelected.
        rankTopAdapter!!.setOnClick(app.adinfo.ui.CallbackAdapter(this, 0)::onCategorySelected)
        linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvMaleTop.layoutManager = linearLayoutManager
        binding.rvMaleTop.adapter = rankTopAdapter
        binding.rvBangdanMaleTop.setHasFixedSize(true)
        binding.rvMaleTop.setHasFixedSize(true)
        binding.rvBangdanMale.setHasFixedSize(true)

        fenLeiAdapter = FenLeiAdapter(requireActivity(), bookAdapterData)
        fenLeiAdapter!!.setOnClick(app.callback.ResultDispatcher2(this, 0))
        binding.rfRvSearchBooks.adapter = fenLeiAdapter
        // Spacing of 12dp is set for a 2-span grid, matching the two-column GridLayoutManager set
        // just below.
        binding.rfRvSearchBooks.addItemDecoration(
            GridSpacingItemDecoration(2, ScreenUtils.dp2px(context, 12.0), true)
        )
        val gridManager: LinearLayoutManager = GridLayoutManager(context, 2)
        gridManager.orientation = LinearLayoutManager.VERTICAL
        binding.rfRvSearchBooks.layoutManager = gridManager
        binding.rfRvSearchBooks.setHasFixedSize(true)
        // Starts the first request while page is still 0, so a failure or an empty reply here
        // switches to the bundled list.
        loadBooks()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObservers() {
        observeEvent<String>("upBookToc") { path ->
        }
    }

    override fun initView(view: View) {
        arguments
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments the fields keep their empty defaults and no chips are built; with
        // arguments, a missing major, minor or type key makes the !! calls throw.
        if (arguments != null) {
            argParcelables = requireArguments().getParcelableArrayList(PARAM_KEY)
            major = requireArguments().getString(MAJOR_KEY)!!
            minor = requireArguments().getString(MINOR_KEY)!!
            type = requireArguments().getString(TYPE_KEY)!!
            when (type) {
                "reputation" -> {}
                "over" -> {}
                "hot" -> {}
                "new" -> {}
            }
            // For each name in maleCategories the first bean with that name is added, and names
            // with no match are skipped; a bean named "竞技" is renamed "体育" when the "体育" slot is
            // reached, so the chip row follows maleCategories order.
            rankTopBeans.clear()
            for (category in maleCategories) {
                for (bean in argParcelables!!) {
                    if (category == "体育" && bean.name == "竞技") {
                        bean.name = "体育"
                        rankTopBeans.add(bean)
                        break
                    } else if (category == bean.name) {
                        rankTopBeans.add(bean)
                        break
                    }
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }




    fun loadBooks() {
        val sourceName = "male"
        val bookType = type
        // This undoes the rename done in onCreateView, so the request still uses the bean's own
        // category name.
        val mainCategory = if (major == "体育") "竞技" else major
        val subCategory = if (minor == "") "" else minor

        BookRepository.getInstance()
            .getCategoryBooks(sourceName, bookType, page, pageSize, mainCategory, subCategory)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Any) {
                    // The cast is unchecked, and each element is used as a SearchBook only later,
                    // in showBooks.
                    val books = t as List<SearchBook>
                    // An empty or failed first page falls back to the bundled list; on a later
                    // page an empty result ends the list and an error stops this load.
                    if (books.isNotEmpty()) {
                        showBooks(books)
                    } else if (page == 0) {
                        loadLocalBooks()
                    } else {
                        showBooks(books)
                    }
                }

                override fun onError(e: Throwable) {
                   // After a later page fails, finishLoadMore(false) ends the footer's loading
                   // state as unsuccessful while page stays unchanged, so the next load-more asks
                   // for the same offset.
                   if (page == 0) loadLocalBooks() else binding.smartFind.finishLoadMore(false)
                }
            })
    }

    // Fallback to the bundled book list of the current category
    private fun loadLocalBooks() {
        // The asset name comes from major, so major "都市" reads extraData/都市.json, and a category
        // with no such file makes open throw.
        val stream = App.instance().assets.open("extraData" + File.separator + major + ".json")
        val bytes = stream.use { it.readBytes() }
        val localData = JsonParser.parseArray(String(bytes), LocalTypeBean::class.java)
        // The bundled list is shuffled so it appears in a different order on each fallback.
        Collections.shuffle(localData)
        val books = ArrayList<SearchBook>()
        // Each bundled entry is copied field by field into a new SearchBook, with time converted
        // to a long.
        for (localType in localData) {
            val book = SearchBook()
            book.name = localType.name
            book.author = localType.author
            book.bookUrl = localType.bookUrl
            book.latestChapterTitle = localType.latestChapterTitle
            book.coverUrl = localType.coverUrl
            book.intro = localType.intro
            book.time = localType.time.toLong()
            book.kind = localType.kind
            book.status = localType.status
            books.add(book)
        }
        // These books go through the same path as network results, so page grows by their count as
        // well.
        showBooks(books)
    }


    private fun showBooks(books: List<SearchBook>) {
       // An empty batch stops auto load-more by telling the footer there is no more data.
       if(books.isEmpty()){
           binding.smartFind.finishLoadMoreWithNoMoreData()
       }else{
           binding.smartFind.finishLoadMore()
           searchBooks.addAll(books)
           // For example, a first batch of 20 raises page from 0 to 20, and the next loadBooks
           // sends 20.
           page += books.size
           bookAdapterData.addAll(books)
           // The adapter is pointed at the grown list and fully redrawn, rather than told which
           // range was inserted.
           fenLeiAdapter!!.dataList = bookAdapterData
           fenLeiAdapter!!.notifyDataSetChanged()
       }
    }







    override fun onDestroyView() {
        // Clearing disposes pending requests, so their callbacks cannot touch binding after the
        // view is gone, while the container can still accept new subscriptions if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

}
