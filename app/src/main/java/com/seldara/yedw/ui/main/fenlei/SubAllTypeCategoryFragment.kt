/*
 * Pages books of one category from ConfigRepository into a RefreshRecyclerView. The request uses
 * the gender, sort, major and minor strings that newInstance puts in the arguments. dataList holds
 * every book loaded so far and also serves as the offset of the next request. Each load, first
 * from initView and then from the load-more listener, asks for the next 20 books after those
 * already held. Results are appended on the main thread and the whole list is handed to the
 * adapter again. Subscriptions are cleared with the view.
 */
package com.seldara.yedw.ui.main.fenlei

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.yystv.www.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ConfigRepository

/** The books of one (sub-)category (gender, major, minor) in one order, a page at a time; a book is searched by its name. */
class SubAllTypeCategoryFragment : BaseFragment(R.layout.fragment_sub_all_type) {
    private val disposables = CompositeDisposable()

    @JvmField
    val dataList: MutableList<SearchBook> = ArrayList()

    override fun initView(view: View) {
        val list = view as RefreshRecyclerView
        val adapter = SubCategoryAdapter(requireActivity(), requireArguments().getString("gender") == "male")
        // A tapped book is reported by its index in dataList, found by equality with the tapped
        // item.
        adapter.setItemClickListener { _, book -> app.ad.task.CallbackDispatcher(this, 0).onItemClick(dataList.indexOf(book)) }
        list.setAdapterAndLayoutManager(adapter, LinearLayoutManager(requireContext()))
        list.setLoadMoreListener { load(list, adapter) }
        load(list, adapter)
    }

    private fun load(list: RefreshRecyclerView, adapter: SubCategoryAdapter) {
        val args = requireArguments()
        // The offset is dataList.size: with 40 books held, the request asks for 20 books starting
        // at 40.
        disposables.add(
            ConfigRepository.getInstance()
                .getCategoryBooks(args.getString("gender")!!, args.getString("sort")!!, dataList.size, 20, args.getString("major")!!, args.getString("minor")!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dataList.addAll(it)
                    adapter.setItems(1, dataList)
                    // finishRefresh is told whether the whole list is empty, and finishLoadMore
                    // whether this page came back empty, which means there is nothing more to
                    // load.
                    list.finishRefresh(dataList.isEmpty(), true)
                    list.finishLoadMore(it.isEmpty(), true)
                }, {
                    // On error both indicators stop with failure, and dataList keeps the books
                    // loaded before.
                    list.finishRefresh(false, false)
                    list.finishLoadMore(false, false)
                })
        )
    }

    override fun onDestroyView() {
        // Clearing disposes running requests, so a late result no longer reaches the old view's
        // list.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(gender: String, major: String, minor: String, sort: String) = SubAllTypeCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("gender", gender)
                putString("major", major)
                putString("minor", minor)
                putString("sort", sort)
            }
        }
    }
}
