/*
 * Hosts ChapterListFragment, which it adds once on first creation, and wires the toolbar buttons.
 * A picked chapter index is returned as the activity result.
 */
package com.seldara.yedw.ui.book.toc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldara.yedw.databinding.ActivityTocBinding

/** The book's table of contents (extra "bookUrl"); picking a chapter returns its "index". */
class TocActivity : AppCompatActivity() {
    /**
     * The only extra set here is "bookUrl", which the fragment reads from this activity's intent.
     */
    companion object {
        fun intent(context: Context, bookUrl: String): Intent =
            Intent(context, TocActivity::class.java).putExtra("bookUrl", bookUrl)
    }

    lateinit var binding: ActivityTocBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the fragment is added, because the fragment reads the
        // activity's binding to attach its listeners.
        binding = ActivityTocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a recreation the fragment manager restores the fragment itself. Replacing it again
        // would discard the restored one.
        if (savedInstanceState == null) {
            // commitNow applies the transaction at once instead of queueing it.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, ChapterListFragment()).commitNow()
        }
        binding.ivOrder.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 18))
        binding.ivSearch.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 14))
        binding.ivClose.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 14))
        binding.ivClear.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 16))
        binding.ivBack.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 19))
    }

    fun chapterPicked(index: Int) {
        // The picked chapter goes back under "index" with RESULT_OK, and the activity closes.
        setResult(RESULT_OK, Intent().putExtra("index", index))
        finish()
    }

    /** The chapter list runs last to first. */
    @JvmField var reverseOrder = false
}
