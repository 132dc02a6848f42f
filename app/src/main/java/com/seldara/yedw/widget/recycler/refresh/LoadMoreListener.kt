package com.seldara.yedw.widget.recycler.refresh

/** Asked for the next page when the list's load-more footer comes into view. */
fun interface LoadMoreListener {
    fun onLoadMore()
}
