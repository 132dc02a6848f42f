/*
 * Shows a female-readers category screen with two lists: top categories picked from the fragment
 * arguments, and a paged list of books for one major, minor and sort type. onCreateView reads the
 * arguments and fills rankTopBeans, the same list that initObservers hands to its adapter before
 * wiring the book list and starting the first request. Each page is requested at offset
 * loadedCount, and showBooks appends the results and advances that offset. An empty or failed
 * first page is replaced by a shuffled bundled JSON asset. Request subscriptions are held in
 * disposables and cleared when the view is destroyed.
 */
package com.seldara.yedw.ui.main.fenlei

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.bean.LocalTypeBean
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.FragmentFenleiFemaleBinding
import com.yystv.www.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import repository.ConfigRepository

import observer.ResultObserver

import json.JsonParser2

import utils.CommonUtils

class FenLeiFeMaleFragment : BaseFragment(R.layout.fragment_fenlei_female) {

  /**
   * Resolved through BindingInflater from the current view, so it is usable only while the
   * fragment has a view.
   */
  private val binding: FragmentFenleiFemaleBinding by CommonUtils.viewBinding(this, BindingInflater())

  private val maleGenreNames = listOf(
      "科幻", "玄幻", "奇幻", "武侠", "仙侠", "都市",
      "游戏", "灵异", "历史", "军事", "职场", "体育", "轻小说",
  )

  private val rankCategoryNames = listOf(
      "古代言情",
      "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻",
  )

  private val rankTopBeans = ArrayList<CategoryListBean.MaleBean>()
  private val rankFragments = ArrayList<Any>()
  private var major = ""
  private var minor = ""
  private var sortType = ""
  private val MAJOR_KEY = "major"
  private val MINOR_KEY = "minor"
  private val TYPE_KEY = "type"
  private val PARAM_KEY = "param"
  private var paramList: ArrayList<CategoryListBean.MaleBean>? = null
  private var sortOrder = 0
  private lateinit var subCategoryAdapter: SubCategoryAdapter
  private lateinit var errorView: View
  /**
   * Serves both as the offset of the next request and as the number of books shown; zero means no
   * page has produced books yet.
   */
  private var loadedCount = 0
  private val bookList = arrayListOf<SearchBook>()
  private val pageSize = 20
  private val disposables = CompositeDisposable()


  private lateinit var layoutManager: LinearLayoutManager
  private lateinit var rankTopAdapter: RankTopFeMaleAdapter

  override fun initObservers() {
    //设置rankTopAdapter
    rankTopAdapter = RankTopFeMaleAdapter(activity, rankTopBeans)
    // Tapping a category opens FenLeiChildActivity with gender "female" and that category's name
    // as major.
    rankTopAdapter.setOnClick { _, bean ->
      startActivity(android.content.Intent(requireContext(), FenLeiChildActivity::class.java)
          .putExtra("gender", "female").putExtra("major", bean.name))
    }
    layoutManager = LinearLayoutManager(activity)
    layoutManager.orientation = RecyclerView.VERTICAL
    binding.rvRankTop.layoutManager = layoutManager
    binding.rvRankTop.adapter = rankTopAdapter


    subCategoryAdapter = SubCategoryAdapter(requireActivity(), false)
    binding.rfRvSearchBooks.setup(subCategoryAdapter, LinearLayoutManager(requireActivity()))
    errorView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_refresh_error, null)
    binding.rfRvSearchBooks.setStateViews(
        LayoutInflater.from(requireActivity()).inflate(R.layout.view_refresh_no_data, null),
        errorView
    )
    subCategoryAdapter.setItemClickListener { _, _ -> }
    // While nothing has been loaded, load-more only updates the empty state and sends no request;
    // otherwise it fetches the next page.
    binding.rfRvSearchBooks.setLoadMoreListener {
      if (loadedCount == 0) {
        binding.rfRvSearchBooks.updateEmptyState(false, true)
      } else {
        loadData()
      }
    }
    loadData()
  }

  private fun loadData() {
    // Pages by offset and size: after two pages of 20, loadedCount is 40, so the next call asks
    // for 20 books from offset 40. The major 体育 is sent as 竞技, but the asset fallback still uses
    // the unmapped major.
    ConfigRepository.getInstance()
        .fetchCategoryBooks(
            "female",
            sortType,
            loadedCount,
            pageSize,
            if (major == "体育") "竞技" else major,
            minor
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ResultObserver<List<SearchBook>>() {
          // Kept so onDestroyView can cancel a request that is still running when the view goes
          // away.
          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          // An empty or failed first page falls back to the bundled asset for this major; on a
          // later page an empty result ends the list and an error stops loading.
          override fun onNext(t: List<SearchBook>) {
            if (t.isNotEmpty()) {
              showBooks(t)
            } else if (loadedCount == 0) {
              loadLocalData(this@FenLeiFeMaleFragment)
            } else {
              binding.rfRvSearchBooks.updateNoMoreState(true, true)
            }
          }

          override fun onError(e: Throwable) {
            if (loadedCount == 0) loadLocalData(this@FenLeiFeMaleFragment)
            else binding.rfRvSearchBooks.updateNoMoreState(false, false)
          }
        })
  }

  /**
   * Appends to bookList and passes the whole accumulated list to the adapter, so pages of 20 and
   * 13 bring loadedCount to 33. Empty input can arrive here only from the asset fallback, since
   * onNext filters out empty server pages, and it marks the list as both no-more and empty.
   */
  private fun showBooks(books: List<SearchBook>) {
    if (books.isEmpty()) {
      binding.rfRvSearchBooks.updateNoMoreState(true, true)
      binding.rfRvSearchBooks.updateEmptyState(true, true)
      return
    }
    binding.rfRvSearchBooks.updateEmptyState(false, true)
    binding.rfRvSearchBooks.updateNoMoreState(false, true)
    bookList.addAll(books)
    loadedCount += books.size
    subCategoryAdapter.setItems(1, bookList)
  }

  override fun initView(view: View) {}

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    if (arguments != null) {
      // major, minor and type must be present because of !!, and paramList must be too, since the
      // loop below dereferences it.
      paramList = requireArguments().getParcelableArrayList(PARAM_KEY)
      major = requireArguments().getString(MAJOR_KEY)!!
      minor = requireArguments().getString(MINOR_KEY)!!
      sortType = requireArguments().getString(TYPE_KEY)!!
      // An unrecognised sortType leaves sortOrder at its previous value, which is 0 on first use.
      when (sortType) {
        "hot" -> {
          sortOrder = 0
        }
        "over" -> {
          sortOrder = 1
        }
        "reputation" -> {
          sortOrder = 2
        }
        "new" -> {
          sortOrder = 3
        }
      }

      // Cleared first because onCreateView can run again on the same instance, which would
      // otherwise duplicate entries.
      rankFragments.clear()
      rankTopBeans.clear()
      // The outer loop sets the order by rankCategoryNames, and break keeps only the first
      // matching bean for each name; beans with other names are dropped. For example, paramList
      // [科幻, 古代言情] gives rankTopBeans [古代言情, 科幻].
      for (category in rankCategoryNames) {
        for (categoryName in paramList!!) {
          if (category == categoryName.name) {
            rankFragments.add(RankAllTypeCategoryFragment.newInstance(sortOrder, categoryName.name, "female"))
            rankTopBeans.add(categoryName)
            break
          }
        }
      }

    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear, rather than dispose, cancels pending requests while leaving the composite reusable
    // when the view is recreated.
    disposables.clear()
  }

  companion object {

    val MAJOR = "major"
    val MINOR = "minor"
    val TYPE = "type"
    val PARAM = "param"

    private fun loadLocalData(fragment: FenLeiFeMaleFragment) {
      // Reads extraData/f_<major>.json from assets, for example f_都市.json for major 都市;
      // AssetManager.open throws when no asset exists for that major.
      val inputStream = App.instance!!.assets.open(
          "extraData" +
              File.separator + "f" + "_" + fragment.major + ".json"
      )
      val localBooks = JsonParser2
          .parseArray(String(inputStream.use { CommonUtils.readBytes(it) }, Charsets.UTF_8), LocalTypeBean::class.java)
      // Shuffled so each fallback shows the bundled books in a random order.
      localBooks.shuffle()
      fragment.showBooks(localBooks.map {
        SearchBook(
            name = it.name,
            author = it.author,
            bookUrl = it.bookUrl,
            latestChapterTitle = it.latestChapterTitle,
            coverUrl = it.coverUrl,
            intro = it.intro,
            time = it.time.toLong(),
            kind = it.kind,
            status = it.status
        )
      })
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun initData() {
  }

  override fun initArguments() {

  }
}
