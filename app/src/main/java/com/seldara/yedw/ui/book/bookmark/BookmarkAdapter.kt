/*
 * Binds Bookmark items into swipeable list rows and turns row taps into either selection toggles
 * or calls to the hosting activity. The checkMode flag and the checkedBookmarks set are shared
 * state: the click listener changes the set and calls notifyItemChanged, which reruns convert so
 * the check icon is redrawn from the set.
 */
package com.seldara.yedw.ui.book.bookmark

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.ItemBookmarkManageBinding
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.visible
import com.seldara.yedw.widget.SwipeMenuLayout
import com.yystv.www.R

class BookmarkAdapter(context: AllBookmarkActivity, callback: AllBookmarkActivity) :
    RecyclerAdapter<Bookmark, ItemBookmarkManageBinding>(context) {
    /**
     * The constructor takes the activity as AllBookmarkActivity; holding it under the listener
     * type lets the click handlers call onItemClick and onItemMenuClick on it.
     */
    val callback: BookmarkAdapterListener = callback
    var checkMode = false
    /**
     * Membership uses Bookmark's equals and hashCode, so a rebound item with equal fields counts
     * as already checked.
     */
    val checkedBookmarks = hashSetOf<Bookmark>()

    override fun getViewBinding(parent: ViewGroup): ItemBookmarkManageBinding {
        return ItemBookmarkManageBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookmarkManageBinding,
        item: Bookmark,
        payloads: MutableList<Any>
    ) {
        // The icon is refreshed in both branches, so a recycled row never keeps the previous
        // item's checked drawable, even while it is hidden.
        if (checkMode) {
            binding.ivCheck.visible()
            updateCheckIcon(binding, item)
        } else {
            binding.ivCheck.hide()
            updateCheckIcon(binding, item)
        }
        binding.root.tag = holder.adapterPosition
        binding.tvChapterName.text = item.chapterName
        binding.tvAuthor.text = item.bookAuthor
        if (item.bookText.isEmpty()) {
            binding.tvBookText.gone()
        } else {
            binding.tvBookText.visible()
        }
        binding.tvBookText.text = item.bookText

        // An empty note shows a fixed placeholder instead of a blank line.
        if (item.content.isEmpty()) {
            binding.tvContent.text = "暂无备注"
        } else {
            binding.tvContent.text = item.content
        }

    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookmarkManageBinding) {
        binding.llContent.setOnClickListener {
            val data = holder.bindingAdapterPosition
            // If the row has no item at this position, for example after it was removed, the click
            // is ignored.
            val bookmark = getItemByLayoutPosition(data) ?: return@setOnClickListener
            if (checkMode) {
                if (checkedBookmarks.contains(bookmark)) {
                    checkedBookmarks.remove(bookmark)
                } else {
                    checkedBookmarks.add(bookmark)
                }
                // Passing the bookmark as payload rebinds only this row, which runs convert again
                // and swaps the icon through updateCheckIcon.
                notifyItemChanged(holder.adapterPosition, bookmark)
            } else {
                callback.onItemClick(data, bookmark)
            }
        }
        binding.flDelete.setOnClickListener {
            val data = holder.bindingAdapterPosition
            val bookmark = getItemByLayoutPosition(data) ?: return@setOnClickListener
            // The cast requires the row's root layout to be a SwipeMenuLayout, so the activity
            // receives the swipe menu the tap came from.
            callback.onItemMenuClick(binding.root as SwipeMenuLayout, bookmark, data)
        }

    }

    /**
     * Sets the green drawable for items in checkedBookmarks and the grey one otherwise; visibility
     * is left to convert.
     */
    fun updateCheckIcon(binding: ItemBookmarkManageBinding, item: Bookmark) {
        if (checkedBookmarks.contains(item)) {
            binding.ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_gou_green
                )
            )
        } else {
            binding.ivCheck.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_gou_grey
                )
            )
        }
    }

    interface BookmarkAdapterListener {
        fun onItemClick(position: Int, bookmark: Bookmark)
        fun onCheckModeChanged(enable: Boolean)
        fun onItemMenuClick(view: SwipeMenuLayout, bookmark: Bookmark, position: Int)
    }
}
