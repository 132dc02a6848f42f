/*
 * Shows a bottom-anchored panel of reading actions and forwards each tapped row to a listener that
 * the host supplies at construction. onStart restyles the dialog window every time it becomes
 * visible, and initView connects each row in the inflated layout to its matching callback.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogReadMoreBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

class ReadMoreDialog(@JvmField val itemClick: ReadMoreItemClickListener) :
    BaseDialogFragment(R.layout.dialog_read_more) {

    /**
     * Callbacks the host implements, one for each action row.
     */
    interface ReadMoreItemClickListener {
        fun onChangeSource()
        fun onDetail()
        fun onChapterList()
        fun onBookmarkList()
        fun onRefresh()
        fun onAddBookmark()
        fun onDownload()
        fun onClick()
    }

    val binding by viewBinding(DialogReadMoreBinding::bind)

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, so the styling is skipped in that case.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialogWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.bg_transpent)
            )
            // Zero decor padding lets the panel reach the screen edges.
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            dialogWindow.setDimAmount(0.5f)
            dialogWindow.attributes = dialogWindow.attributes.apply {
                dimAmount = 0.6f
                gravity = Gravity.BOTTOM
            }
            val orientation = resources.configuration.orientation
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the panel is full width and only as
            // tall as its rows.
            dialogWindow.setLayout(-1, -2)
        }
    }

    override fun initView(view: View) {
        binding.run {
            llChangeSource.setOnClickListener {
                itemClick.onChangeSource()
            }
            llDetail.setOnClickListener {
                itemClick.onDetail()
            }
            llChapter.setOnClickListener {
                itemClick.onChapterList()
            }
            llBookmark.setOnClickListener {
                itemClick.onBookmarkList()
            }
            llRefresh.setOnClickListener {
                itemClick.onRefresh()
            }
            llAddBookmark.setOnClickListener {
                itemClick.onAddBookmark()
            }
            llDownload.setOnClickListener {
                itemClick.onDownload()
            }
        }
    }
}
