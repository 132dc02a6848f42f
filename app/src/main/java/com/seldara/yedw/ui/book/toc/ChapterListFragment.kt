/*
 * Loads a book's chapters off the main thread and shows them filtered by the activity's search
 * text. It marks the chapter being read in bold. The full list lives in chapters; showChapters
 * filters it into the adapter on every search edit and every order change. The order event
 * reverses chapters and mirrors currentPosition. A tapped row hands its chapter index to
 * TocActivity, which returns it as the result.
 */
package com.seldara.yedw.ui.book.toc

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.databinding.FragmentChapterListBinding
import com.seldara.yedw.databinding.ItemChapterListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reader.ReadAloudController

/** The chapter list of the book named by the activity's "bookUrl"; the chapter being read is bold and scrolled to. */
class ChapterListFragment : Fragment() {

    /**
     * Set in onCreateView. The adapter and layout manager are set in onViewCreated, so
     * showChapters must not run before the view exists, or an uninitialized lateinit throws.
     */
    lateinit var binding: FragmentChapterListBinding
    lateinit var adapter: ChapterAdapter
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChapterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ChapterAdapter(requireContext())
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        (activity as? TocActivity)?.binding?.tvToLast?.setOnClickListener(app.ui.action.ClickDispatcher(this, 13))
        (activity as? TocActivity)?.binding?.tvToTop?.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 15))
        (activity as? TocActivity)?.binding?.tvToCurrent?.setOnClickListener(app.ad.task.ClickDispatcher(this, 15))
        (activity as? TocActivity)?.binding?.searchInput?.doAfterTextChanged { showChapters() }
        // The order button posts the new order: the list turns round, the chapter being read with it.
        LiveEventBus.get<Boolean>("CHAPTER_DAOXU").observe(viewLifecycleOwner) {
            // The list size does not change when it is reversed, so the mirror below is correct in
            // either order. For example, with 10 chapters, position 2 becomes 10 - 1 - 2 = 7.
            chapters = chapters.reversed()
            showChapters()
            currentPosition = chapters.size - 1 - currentPosition
        }
        // Without the extra, the list stays empty, but the order observer above is already
        // registered.
        val bookUrl = requireActivity().intent.getStringExtra("bookUrl") ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The chapters are read on the IO dispatcher and assigned back on the main thread.
            chapters = withContext(Dispatchers.IO) { appDb.bookChapterDao.getChapterList(bookUrl) }
            showChapters()
            // Scrolls to the adapter position equal to the reading chapter's index, with the row
            // at the top.
            layoutManager.scrollToPositionWithOffset(ReadAloudController.chapterIndex, 0)
        }
    }

    /** All chapters in the order shown; the list holds those whose title has the search box's text. */
    var chapters = listOf<BookChapter>()

    fun showChapters() = adapter.setItems(chapters.filter {
        // When the activity or its search text is missing, the empty string is used. Every title
        // contains it, so all chapters show.
        it.title.contains((activity as? TocActivity)?.binding?.searchInput?.text ?: "")
    })

    inner class ChapterAdapter(context: Context) : RecyclerAdapter<BookChapter, ItemChapterListBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemChapterListBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemChapterListBinding, item: BookChapter, payloads: MutableList<Any>) {
            binding.tvChapterName.text = item.title
            // The bold is chosen by the chapter's own index, not its row position, so it follows
            // the chapter through filtering and reversal.
            binding.tvChapterName.typeface =
                if (item.index == ReadAloudController.chapterIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemChapterListBinding) {
            binding.root.setOnClickListener {
                // Rows are positions in the filtered list, so the chapter's own index is passed
                // rather than the position. A stale position that gives a null item does nothing.
                // The cast assumes the host is a TocActivity.
                getItem(holder.layoutPosition)?.let { (activity as TocActivity).chapterPicked(it.index) }
            }
        }
    }

    /** The chapter being read, where the list scrolls back to. */
    @JvmField
    var currentPosition = ReadAloudController.chapterIndex
}
