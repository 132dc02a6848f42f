/*
 * Searches a stored book chapter by chapter for a typed keyword and lists each chapter's first hit
 * with some text around it. Tapping a hit turns every listed hit into a SearchMenu.SearchResult
 * and stores them in SearchResultStore under a key taken from the current time. It then returns
 * that key as RESULT_OK and finishes, so the caller reads the hits back with the same key.
 */
package com.seldara.yedw.ui.book.searchContent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.ActivitySearchContentBinding
import com.seldara.yedw.databinding.ItemSearchContentBinding
import com.seldara.yedw.help.BookHelp
import com.seldara.yedw.ui.book.read.SearchMenu
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.SearchResultStore

/**
 * Search a local book's text (extra "bookUrl"); a hit answers the reader with a "key" under which
 * SearchResultStore holds the hit ("searchResult" + key) and all hits ("searchResultList" + key).
 */
class SearchContentActivity : BaseActivity<ActivitySearchContentBinding>() {
    /** A hit in chapter [index] at [pos] of the chapter's text. */
    class SearchResult(val index: Int, val title: String, val text: String, val pos: Int = 0)

    class SearchAdapter(context: Context, val onClick: (SearchResult) -> Unit) :
        RecyclerAdapter<SearchResult, ItemSearchContentBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemSearchContentBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemSearchContentBinding, item: SearchResult, payloads: MutableList<Any>) {
            binding.tvChapterName.text = item.title
            binding.tvContent.text = item.text
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSearchContentBinding) {
            binding.root.setOnClickListener { getItem(holder.layoutPosition)?.let(onClick) }
        }
    }

    private val viewBinding by viewBinding(ActivitySearchContentBinding::inflate)
    @get:JvmName("searchBinding")
    val binding get() = viewBinding
    val adapter: SearchAdapter by lazy {
        SearchAdapter(this) { hit ->
            val word = viewBinding.etSearch.text.toString()
            // The millisecond clock keys this pair of entries; the caller receives only the key,
            // not the list.
            val key = System.currentTimeMillis()
            // The list keeps the adapter's order, so the tapped hit's index in items is also its
            // index in list.
            val list = adapter.items.map {
                SearchMenu.SearchResult(it.pos, word).apply { bookUrl = intent.getStringExtra("bookUrl"); chapterIndex = it.index }
            }
            // SearchResult is a plain class, so indexOf compares by reference and finds the tapped
            // row's own object.
            SearchResultStore.put("searchResult$key", list[adapter.items.indexOf(hit)])
            SearchResultStore.put("searchResultList$key", list)
            setResult(Activity.RESULT_OK, Intent().putExtra("key", key))
            finish()
        }
    }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.ivBack.setOnClickListener(app.ui.action.ActionClickListener(this, 9))
        viewBinding.ivClear.setOnClickListener(app.ui.click3.ClickHandler(this, 11))
        // Only the search action runs the search and is consumed; other editor actions pass
        // through.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /** Every chapter whose text (as the reader shows it) holds the keyword, with the text around it. */
    fun search(keyword: String) = launch {
        val bookUrl = intent.getStringExtra("bookUrl") ?: ""
        adapter.setItems(withContext(Dispatchers.IO) {
            // When no book is found for the URL, the list becomes empty.
            val book = appDb.bookDao.getBook(bookUrl) ?: return@withContext emptyList()
            appDb.bookChapterDao.getChapterList(bookUrl).mapNotNull { chapter ->
                val text = BookHelp.getContent(book, chapter)
                // Only the first occurrence in each chapter counts, so a chapter gives at most one
                // hit.
                val at = text.indexOf(keyword)
                // An empty keyword gives no hits, because indexOf of an empty string would match
                // at 0 in every chapter. The snippet runs from 10 chars before the hit to 20 after
                // its end, clipped to the text: a 4-char keyword at 5 in a 100-char text shows
                // chars 0 to 29.
                if (keyword.isEmpty() || at < 0) null
                else SearchResult(chapter.index, chapter.title, text.substring(maxOf(0, at - 10), minOf(text.length, at + keyword.length + 20)), at)
            }
        })
    }
}
