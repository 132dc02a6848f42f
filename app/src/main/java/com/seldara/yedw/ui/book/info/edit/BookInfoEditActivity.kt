/*
 * Lets the user edit a shelf book's name, author, cover url and intro. The view model loads the
 * row for the extra "bookUrl", and the observer fills the fields from it. Save writes the fields
 * back into that same Book object and updates its row. A cover picked from the gallery or from the
 * change-cover dialog only changes the cover field, so nothing is stored until Save. After a
 * successful save the activity returns RESULT_OK and closes.
 */
package com.seldara.yedw.ui.book.info.edit

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityBookInfoEditBinding
import com.seldara.yedw.ui.book.changecover.ChangeCoverDialog
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding

/** Edits a shelf book (extra "bookUrl"): name, author, cover and intro. */
class BookInfoEditActivity : BaseActivity<ActivityBookInfoEditBinding>(), ChangeCoverDialog.CallBack {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val REQUEST_CODE = 0
    }

    private val viewBinding by viewBinding(ActivityBookInfoEditBinding::inflate)
    val viewModel by viewModels<BookInfoEditViewModel>()

    /** A picked image becomes the cover. */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { coverChangeTo(it.toString()) }
    }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        // A null book, as posted when no row matches the url, leaves the fields empty.
        viewModel.bookData.observe(this) { book ->
            book ?: return@observe
            viewBinding.etName.setText(book.name)
            viewBinding.etAuthor.setText(book.author)
            // A custom cover or intro, when set, is shown in place of the source's.
            viewBinding.etCoverUrl.setText(book.customCoverUrl ?: book.coverUrl)
            viewBinding.etIntro.setText(book.customIntro ?: book.intro)
        }
        viewModel.loadBook(intent.getStringExtra("bookUrl") ?: "")
        viewBinding.ivBack.setOnClickListener(app.ui.events.ClickDispatcher(this, 6))
        viewBinding.tvChangeCover.setOnClickListener(app.ui.action.ClickDispatcher(this, 5))
        viewBinding.tvSave.setOnClickListener {
            // Save does nothing until a book has loaded.
            val book = viewModel.bookData.value ?: return@setOnClickListener
            book.name = viewBinding.etName.text.toString()
            book.author = viewBinding.etAuthor.text.toString()
            // The cover is kept as custom only when it differs from the source coverUrl; an
            // unchanged field stores null, so the source cover stays in use.
            book.customCoverUrl = viewBinding.etCoverUrl.text.toString().takeIf { it != book.coverUrl }
            // The intro is always stored as customIntro, even when it matches the source intro.
            book.customIntro = viewBinding.etIntro.text.toString()
            viewModel.saveBook(book) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun coverChangeTo(coverUrl: String) = viewBinding.etCoverUrl.setText(coverUrl)
}
