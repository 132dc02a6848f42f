/*
 * Shows one bookmark passed in the intent and lets the user edit its note, delete it, or open the
 * reader at its chapter and position. initData reads the extras first, then fills the views and
 * wires the buttons, so every handler depends on bookmark having been set there. Database reads
 * and deletes run on the IO dispatcher inside a launched coroutine.
 */
package com.seldara.yedw.ui.book.bookmark

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.ActivityBookmarkDetailBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import app.ui.bookmarks.saveBookmarkCoroutine
import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.read.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkDetailActivity : BaseActivity<ActivityBookmarkDetailBinding>() {
    /**
     * The reader's result is dropped by the empty callback; this launcher is only used to start
     * the reader.
     */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }
    /**
     * Stays null until initData reads it from the intent.
     */
    @JvmField
    var bookmark: Bookmark? = null
    /**
     * -1 means no list position was given.
     */
    var editPos: Int? = -1

    private val viewModel by viewModels<AllBookmarkViewModel>()
    companion object {
        const val DEFAULT_EDIT_POS = 0
    }

    @get:JvmName("detailBinding")
    val binding by viewBinding(ActivityBookmarkDetailBinding::inflate)
    override fun getBinding() = binding

    override fun initData(savedInstanceState: Bundle?) {
        // Callers must put a Bookmark under "key". The non-null assertions below throw if it is
        // absent.
        bookmark = intent?.getParcelableExtra("key")
        // Falls back to -1 when the "editPos" extra is absent.
        editPos = intent?.getIntExtra("editPos", -1)

        binding.run {
           goRead.setOnClickListener {
               launch {
                   // Finds the book by the bookmark's name and author off the main thread; if none
                   // matches, bookUrl is passed as null.
                   val book = withContext(Dispatchers.IO) { appDb.bookDao.getBook(bookmark!!.bookName, bookmark!!.bookAuthor) }
                   activityLauncher.launch(Intent(this@BookmarkDetailActivity, ReadBookActivity::class.java).putExtra("bookUrl", book?.bookUrl)
                       .putExtra("openChapter", true).putExtra("index", bookmark!!.chapterIndex).putExtra("chapterPos", bookmark!!.chapterPos))
               }
           }
            tvChapterName.text = bookmark!!.chapterName
            tvTitle.text = bookmark!!.bookName
            editBookText.text = bookmark!!.bookText
            editContent.setText(bookmark!!.content)
            ivDelete.setOnClickListener {
                // finish is called only after the delete returns, so the screen closes once the
                // row is gone.
                launch { withContext(Dispatchers.IO) { appDb.bookmarkDao.delete(bookmark!!) }; finish() }
            }
            ivSave.setOnClickListener {
                // The edited note is copied into the bookmark before saveBookmarkCoroutine starts,
                // so the save sees the new text.
                bookmark!!.content = editContent.text.toString()
                launch { saveBookmarkCoroutine(this@BookmarkDetailActivity) }
            }
            ivBack.setOnClickListener {
                finish()
            }


        }
    }


    override fun needUpdateCheck(): Boolean {
        return true
    }

    override fun onResume() {

        super.onResume()
    }

}
