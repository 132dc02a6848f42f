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

        override fun parseResult(resultCode: Int, intent: Intent?) = intent
    }

    private val viewBinding by viewBinding(ActivityAudioPlayBinding::inflate)
    @JvmField val bookInfoLauncher = registerForActivityResult(BookUrlContract(BookInfoActivity::class.java)) {}
    @JvmField val launcher = bookInfoLauncher
    @JvmField var adjusted = false

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.ivPlay.setOnClickListener(app.ui.action.ClickDispatcher(this, 3))
        val url = intent.getStringExtra("bookUrl") ?: ""
        lifecycleScope.launch {
            val book = withContext(Dispatchers.IO) { appDb.bookDao.getBook(url) }
            AudioPlayController.book = book
            AudioPlayController.bookUrl = url
            viewBinding.tvTitle.text = book?.name
        }
    }
}
