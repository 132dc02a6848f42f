/*
 * Opens a shelf book by its url. initData wires the controls, then loads the book from bookDao on
 * IO, stores it and the url in AudioPlayController, and shows its name. The chapter button opens
 * TocActivity for the controller's url through TocContract, and a picked (index, position) goes to
 * CallbackAdapter with kind 2. BookUrlContract opens a given activity class with a "bookUrl"
 * extra. All launchers are registered while the activity is being constructed.
 */
package com.seldara.yedw.ui.book.audio

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.ActivityAudioPlayBinding
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.toc.TocActivity
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n4.AudioPlayController

/** The audio player of a shelf book (extra "bookUrl"). */
class AudioPlayActivity : BaseActivity<ActivityAudioPlayBinding>() {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val CLASS_INIT = 0
        @JvmField val REQUEST_ID = 0
    }

    /** Opens a page of the book with the given url. */
    class BookUrlContract(private val target: Class<*>) : ActivityResultContract<String, Intent?>() {
        override fun createIntent(context: android.content.Context, input: String) =
            Intent(context, target).putExtra("bookUrl", input)

        /**
         * Returns the result intent whatever the result code, including null on cancel.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = intent
    }

    /** The chapter list; a picked chapter comes back as (index, position). */
    private class TocContract : ActivityResultContract<String, Pair<Int, Int>?>() {
        override fun createIntent(context: android.content.Context, input: String) = TocActivity.intent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent?.takeIf { resultCode == RESULT_OK }?.let { Pair(it.getIntExtra("index", 0), it.getIntExtra("chapterPos", 0)) }
    }

    private val viewBinding by viewBinding(ActivityAudioPlayBinding::inflate)
    /**
     * Registered in a property initializer, as registerForActivityResult requires before the
     * activity starts. Its result callback does nothing.
     */
    @JvmField val bookInfoLauncher = registerForActivityResult(BookUrlContract(BookInfoActivity::class.java)) {}
    /**
     * Another name for the same launcher object, not a second registration.
     */
    @JvmField val launcher = bookInfoLauncher
    /** A chapter picked in the chapter list plays (CallbackAdapter kind 2). */
    private val tocLauncher = registerForActivityResult(TocContract(),
        app.adinfo.ui.CallbackAdapter(this, 2) as androidx.activity.result.ActivityResultCallback<Pair<Int, Int>?>)
    @JvmField var adjusted = false

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.ivPlay.setOnClickListener(app.ui.action.ClickDispatcher(this, 3))
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 5))
        viewBinding.tvSpeed.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 4))
        viewBinding.tvTitle.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 5))
        viewBinding.tvInfo.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 3))
        // Reads AudioPlayController.bookUrl when tapped. The coroutine below sets it only after
        // the book has loaded.
        viewBinding.tvToc.setOnClickListener { tocLauncher.launch(AudioPlayController.bookUrl) }
        val url = intent.getStringExtra("bookUrl") ?: ""
        // lifecycleScope cancels the load if the activity is destroyed first.
        lifecycleScope.launch {
            val book = withContext(Dispatchers.IO) { appDb.bookDao.getBook(url) }
            // The book may be null when no row matches, which leaves the title empty; the
            // controller is updated before the title either way.
            AudioPlayController.book = book
            AudioPlayController.bookUrl = url
            viewBinding.tvTitle.text = book?.name
        }
    }
}
