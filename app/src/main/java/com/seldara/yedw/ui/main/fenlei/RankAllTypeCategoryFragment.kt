package com.seldara.yedw.ui.main.fenlei

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.yystv.www.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ConfigRepository

/** One category's books in one rank order (sort 0 hot, 1 over, 2 reputation, 3 new), a page at a time. */
class RankAllTypeCategoryFragment : BaseFragment(R.layout.fragment_rank_all_type) {
    private val disposables = CompositeDisposable()
    private var offset = 0

    /** The page of the rank list shown. */
    @JvmField
    var currentIndex = 0

    override fun initView(view: View) {
        val list = view as RefreshRecyclerView
        val adapter = SubCategoryAdapter(requireActivity(), requireArguments().getString("gender") == "male")
        adapter.setItemClickListener { _, book -> startBookList(bundleOf("key" to book.name)) }
        list.setAdapterAndLayoutManager(adapter, LinearLayoutManager(requireContext()))
        list.setLoadMoreListener { load(list, adapter) }
        load(list, adapter)
    }

    private fun load(list: RefreshRecyclerView, adapter: SubCategoryAdapter) {
        val args = requireArguments()
        val sort = SORTS[args.getInt("sortType")]
        disposables.add(
            ConfigRepository.getInstance()
                .getCategoryBooks(args.getString("gender")!!, sort, offset, 20, args.getString("name")!!, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    offset += it.size
                    adapter.setItems(0, it)
                    list.finishRefresh(adapter.items.isEmpty(), true)
                    list.finishLoadMore(it.isEmpty(), true)
                }, { list.finishRefresh(false, false) })
        )
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    companion object {
        private val SORTS = listOf("hot", "over", "reputation", "new")

        @JvmStatic
        fun newInstance(sortType: Int, name: String, gender: String) = RankAllTypeCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("sortType", sortType)
                putString("name", name)
                putString("gender", gender)
            }
        }
    }
}
