/*
 * Hosts a RecyclerView in a frame and lays optional no-data and error views over it, added later.
 * The adapter reaches the load-more listener through a Runnable, so the listener can be set or
 * replaced after the adapter without rewiring. Callers report the end of each load with
 * finishRefresh or finishLoadMore. The aliases setup, setStateViews, updateEmptyState and
 * updateNoMoreState do the same work.
 */
package com.seldara.yedw.widget.recycler.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list with a no-data view, an error view and a load-more footer (its adapter being a
 * [RefreshRecyclerViewAdapter]).
 */
class RefreshRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context)

    @JvmField
    var loadMoreListener: LoadMoreListener? = null

    var noDataView: View? = null
        private set
    var errorView: View? = null
        private set

    private var adapter: RefreshRecyclerViewAdapter<*>? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapterAndLayoutManager(adapter: RefreshRecyclerViewAdapter<*>, layoutManager: RecyclerView.LayoutManager) {
        this.adapter = adapter
        // The listener is read when the trigger runs, so one set after this call is still used;
        // with none set, the trigger does nothing.
        adapter.loadMoreTrigger = Runnable { loadMoreListener?.onLoadMore() }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    fun setup(adapter: RefreshRecyclerViewAdapter<*>, layoutManager: RecyclerView.LayoutManager) =
        setAdapterAndLayoutManager(adapter, layoutManager)

    fun setNoDataAndErrorView(noData: View, error: View) {
        noDataView = noData
        errorView = error
        for (v in listOf(noData, error)) {
            v.visibility = View.GONE
            // Added after the list, so they sit on top of it while visible.
            addView(v, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setStateViews(noData: View, error: View) = setNoDataAndErrorView(noData, error)

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    /** A load ended: the no-data view shows when [noData], the error view when not [success]. */
    fun finishRefresh(noData: Boolean, success: Boolean) {
        // On success, noData decides whether the no-data view shows; on failure only the error
        // view shows, whatever noData says.
        noDataView?.visibility = if (noData && success) View.VISIBLE else View.GONE
        errorView?.visibility = if (success) View.GONE else View.VISIBLE
    }

    fun updateEmptyState(noData: Boolean, success: Boolean) = finishRefresh(noData, success)

    /** A page arrived: [noMore] ends loading more. */
    fun finishLoadMore(noMore: Boolean, success: Boolean) {
        // A failed page also ends loading more, the same as noMore.
        adapter?.finishLoadMore(noMore || !success)
    }

    fun updateNoMoreState(noMore: Boolean, success: Boolean) = finishLoadMore(noMore, success)
}
