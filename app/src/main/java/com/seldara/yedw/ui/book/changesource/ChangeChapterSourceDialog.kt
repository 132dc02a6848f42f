/*
 * Replaces one chapter using another source, with two lists fed by a ChangeBookSourceViewModel.
 * The source list follows searchBooks. Picking a source calls loadToc, which posts chapters, and
 * the chapters observer then fills tocAdapter and reveals the clToc panel. Picking a chapter
 * passes it and the next chapter's url to the host activity, if that activity is a CallBack, and
 * closes the dialog. chapterTitle is only shown as the toolbar title here.
 */
package com.seldara.yedw.ui.book.changesource

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.databinding.DialogChapterChangeSourceBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.seldara.yedw.utils.visible
import com.yystv.www.R
import kotlin.reflect.KProperty

/**
 * Take one chapter from another source (arguments "name", "author", "chapterTitle"): pick a source, then a
 * chapter of its table of contents; the host gets the chapter.
 */
class ChangeChapterSourceDialog : BaseDialogFragment(R.layout.dialog_chapter_change_source),
    ChangeSourceAdapter.CallBack, ChangeChapterTocAdapter.CallBack {
    companion object {
        @JvmField val PROPERTIES: Array<KProperty<Any>> = emptyArray()
        @JvmField val delegatedProperties = PROPERTIES
    }

    val binding by viewBinding(DialogChapterChangeSourceBinding::bind)
    /**
     * viewModels scopes the view model to this dialog, so it is a separate instance from any the
     * host holds.
     */
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { ChangeSourceAdapter(requireContext(), this) }
    val tocAdapter by lazy { ChangeChapterTocAdapter(requireContext(), this) }

    override fun initView(view: View) {
        viewModel.name = arguments?.getString("name") ?: ""
        viewModel.author = arguments?.getString("author") ?: ""
        // A missing "chapterTitle" leaves an empty toolbar title.
        viewModel.chapterTitle = arguments?.getString("chapterTitle") ?: ""
        binding.toolBar.title = viewModel.chapterTitle
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tocRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tocRecyclerView.adapter = tocAdapter
        binding.ivHide.setOnClickListener(app.ui.events.ClickDispatcher(this, 3))
        viewModel.searchBooks.observe(this) { adapter.setItems(it) }
        // Every chapter list that arrives replaces the table of contents and shows the panel. The
        // panel stays hidden until the first list is posted.
        viewModel.chapters.observe(this) {
            tocAdapter.setItems(it)
            binding.clToc.visible()
        }
        viewModel.startSearch()
    }

    override fun changeTo(searchBook: SearchBook) {
        // Chapters are read from the database by the source's bookUrl, so the panel lists whatever
        // that table holds for the url.
        viewModel.loadToc(searchBook)
    }

    override fun clickChapter(bookChapter: BookChapter, nextChapterUrl: String?) {
        (activity as? CallBack)?.replaceChapter(bookChapter, nextChapterUrl)
        // The dialog closes even when the host is not a CallBack.
        dismissAllowingStateLoss()
    }

    interface CallBack {
        fun replaceChapter(bookChapter: BookChapter, nextChapterUrl: String?)
    }
}
