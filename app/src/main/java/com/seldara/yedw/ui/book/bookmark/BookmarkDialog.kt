/*
 * Shows a centred, full-width dialog for editing one Bookmark's note, filled from the fragment
 * arguments. onCreateView styles the window, then initView reads the bookmark and editPos, fills
 * the fields and hands text-change, save and delete handling to listener objects. Those objects
 * receive this dialog, and as needed its binding, the bookmark and the position. Results can reach
 * the parent fragment or activity through BookmarkDialogListener.
 */
package com.seldara.yedw.ui.book.bookmark

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import bookmarks.DeleteBookmarkListener
import bookmarks.EditContentWatcher
import bookmarks.SaveBookmarkListener
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.DialogBookmarkBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.seldara.yedw.utils.visibleIf
import com.yystv.www.R

class BookmarkDialog : BaseDialogFragment(R.layout.dialog_bookmark) {

    companion object {

        // The listener is the parent fragment if it implements it, else the host activity
        @JvmStatic
        fun getCallback(dialog: BookmarkDialog): BookmarkDialogListener? {
            return (dialog.parentFragment as? BookmarkDialogListener)
                ?: dialog.activity as? BookmarkDialogListener
        }
    }

    private val binding by viewBinding(DialogBookmarkBinding::bind)

    interface BookmarkDialogListener {
        fun onBookmarkSaved(pos: Int, bookmark: Bookmark)
        fun onBookmarkDeleted(pos: Int)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every window call asserts that the dialog exists, so this fragment must be shown as a
        // dialog rather than embedded as a plain view.
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_transpent
            )
        )
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.windowManager.apply {
            // MATCH_PARENT width with WRAP_CONTENT height stretches the dialog across the screen
            // while keeping it only as tall as its content.
            dialog?.window?.attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog!!.window?.setDimAmount(0.5f)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onStart() {
        super.onStart()

    }

    override fun initView(view: View) {
        // Without arguments there is no bookmark to edit, so the dialog closes at once.
        arguments ?: kotlin.run {
            dismiss()
            return
        }
        val bookmark = arguments!!.getParcelable<Bookmark>("bookmark")
        // A missing editPos defaults to -1; only values of 0 or more show the delete footer below.
        val editPos = arguments!!.getInt("editPos", -1)
        if (bookmark == null) {
            dismiss()
            return
        }
        binding.run {
            // Delete is offered only for a bookmark that already has a list position.
            tvFooterLeft.visibleIf(editPos >= 0)
            tvTitle.text = "《${bookmark.bookName}》"
            editBookText.text = bookmark.bookText
            editContent.setText(bookmark.content)
            editContent.addTextChangedListener(EditContentWatcher(binding))
            btnCancel.setOnClickListener {
                dismiss()
            }
            tvSave.setOnClickListener(SaveBookmarkListener(bookmark, binding, this@BookmarkDialog, editPos))
            tvFooterLeft.setOnClickListener(DeleteBookmarkListener(this@BookmarkDialog, editPos, bookmark))
        }
    }

}
