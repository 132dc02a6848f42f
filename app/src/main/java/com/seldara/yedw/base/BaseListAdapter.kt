package com.seldara.yedw.base

import androidx.recyclerview.widget.RecyclerView

/** Base list adapter: a row click goes to itemClickListener with the row's position. */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    @JvmField
    var itemClickListener: OnItemClickListener? = null
}
