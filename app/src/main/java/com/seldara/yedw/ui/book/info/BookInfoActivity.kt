/*
 * Shows a book from the view model's bookData. The observer calls updateBook for each value, and
 * viewModel.initData(intent) loads the book from the extras. Read opens ReadBookActivity, and
 * change source opens ChangeSourceActivity. The table of contents is launched for a result, and
 * its chapter index and position go to tocResultCoroutine. Edit is launched for a result that
 * reloads the book from the intent. listenBook chooses between the audio player and returning to
 * the reader according to the book's type.
 */
package com.seldara.yedw.ui.book.info

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.bookinfo.tocResultCoroutine
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.databinding.ActivityBookInfoBinding
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.changesource.ChangeSourceActivity
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch

/** A book's page: opened with the extra "bookUrl" (a shelf book) or the book's own extras. */
class BookInfoActivity : BaseActivity<ActivityBookInfoBinding>() {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val INIT_FLAG = 0
        @JvmField val CLASS_INIT = 0
        @JvmField val REQUEST_CODE = 0

        /** Opens the reader on the book. */
        @JvmStatic
        fun readBook(activity: BookInfoActivity, book: Book, inBookshelf: Boolean) {
            activity.startActivity(
                Intent(activity, ReadBookActivity::class.java)
                    .putExtra("bookUrl", book.bookUrl).putExtra("inBookshelf", inBookshelf)
            )
        }
    }

    private val viewBinding by viewBinding(ActivityBookInfoBinding::inflate)
    val viewModel by viewModels<BookInfoViewModel>()
    /**
     * Set by the first updateBook and never reset here.
     */
    @JvmField var loaded = false

    /** The chapter list answers with the chosen chapter "index" and "chapterPos". */
    private val tocLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val book = viewModel.bookData.value ?: return@registerForActivityResult
        // Missing extras default to 0, so data holding only index 5 gives Pair(5, 0).
        launch { tocResultCoroutine(this@BookInfoActivity, book, Pair(data.getIntExtra("index", 0), data.getIntExtra("chapterPos", 0))) }
    }
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for every result, including a cancelled one, and re-reads the book from the
        // original extras.
        viewModel.initData(intent)
    }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        // The activity is the owner, so each new book value redraws the screen while the activity
        // is alive.
        viewModel.bookData.observe(this) { updateBook(it, false) }
        viewModel.initData(intent)
        viewBinding.tvRead.setOnClickListener {
            viewModel.bookData.value?.let { readBook(this, it, viewModel.inBookshelf) }
        }
        viewBinding.tvToc.setOnClickListener {
            // The target is named by a class string, and bookUrl is null if no book has loaded
            // yet.
            tocLauncher.launch(Intent().setClassName(this, "com.seldara.yedw.ui.book.toc.TocActivity")
                .putExtra("bookUrl", viewModel.bookData.value?.bookUrl))
        }
        viewBinding.tvEdit.setOnClickListener {
            editLauncher.launch(Intent(this, BookInfoEditActivity::class.java).putExtra("bookUrl", viewModel.bookData.value?.bookUrl))
        }
        viewBinding.tvShelf.setOnClickListener(app.ui.events.ClickDispatcher(this, 5))
        viewBinding.tvShare.setOnClickListener(app.ui.action.ActionClickListener(this, 3))
        viewBinding.tvRefresh.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 5))
        viewBinding.tvListen.setOnClickListener(app.adinfo.ui.ClickDispatcher2(this, 6))
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 6))
        viewBinding.tvChangeSource.setOnClickListener {
            startActivity(Intent(this, ChangeSourceActivity::class.java)
                .putExtra("name", viewModel.bookData.value?.name).putExtra("author", viewModel.bookData.value?.author))
        }
    }

    /**
     * The intro prefers customIntro and the chapter label prefers durChapterTitle. The call ends
     * by refreshing the shelf label.
     */
    fun updateBook(book: Book, changed: Boolean) {
        loaded = true
        viewBinding.tvName.text = book.name
        viewBinding.tvAuthor.text = book.author
        viewBinding.tvOrigin.text = book.originName
        viewBinding.tvIntro.text = book.customIntro ?: book.intro
        viewBinding.tvToc.text = book.durChapterTitle ?: book.latestChapterTitle
        refreshShelfState()
    }

    fun refreshView() {
        viewModel.bookData.value?.let { updateBook(it, false) }
    }

    /**
     * refreshView is passed as the completion, so the screen is redrawn from whatever bookData
     * holds when the refresh finishes.
     */
    fun refreshBook() = viewModel.refreshBook { refreshView() }

    fun refreshShelfState() {
        // The label is one of two strings chosen by inBookshelf. Call this again after inBookshelf
        // changes.
        viewBinding.tvShelf.text = if (viewModel.inBookshelf) "移出书架" else "加入书架"
    }

    /** Shares the app with the book's name. */
    fun share() {
        // An app name "A" and a book "B" give "A B". With no book loaded, the text is "A " with a
        // trailing space.
        val text = getString(com.yystv.www.R.string.app_name) + " " + (viewModel.bookData.value?.name ?: "")
        // createChooser makes the system ask which app should receive the text, under the given
        // title.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享"))
    }

    /** An audio book (type 1) opens the audio player; a text book goes back to the reader that opened this screen, to be read aloud there. */
    fun listenBook(book: Book, play: Boolean) {
        // Any type other than 1 counts as text. The result is the incoming intent with "readAloud"
        // set to play.
        if (book.type != 1) {
            setResult(RESULT_OK, intent.putExtra("readAloud", play))
            finish()
        } else startActivity(Intent(this, AudioPlayActivity::class.java).putExtra("bookUrl", book.bookUrl).putExtra("play", play))
    }
}
