package com.seldara.yedw.ui.book.searchContent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.charset.Charset

/** Search a local book's text (extra "bookUrl"); a hit answers the reader with its chapter "index". */
class SearchContentActivity : BaseActivity<ActivitySearchContentBinding>() {
    class SearchResult(val index: Int, val title: String, val text: String)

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
    val adapter by lazy {
        SearchAdapter(this) {
            setResult(Activity.RESULT_OK, Intent().putExtra("index", it.index).putExtra("searchWord", viewBinding.etSearch.text.toString()))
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
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /** Every chapter whose text holds the keyword, with the text around it. */
    fun search(keyword: String) = launch {
        val bookUrl = intent.getStringExtra("bookUrl") ?: ""
        adapter.setItems(withContext(Dispatchers.IO) {
            val book = appDb.bookDao.getBook(bookUrl) ?: return@withContext emptyList()
            val uri = Uri.parse(bookUrl)
            val bytes = if (uri.scheme == "content") contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            else File(uri.path ?: bookUrl).readBytes()
            val charset = Charset.forName(book.charset ?: "UTF-8")
            appDb.bookChapterDao.getChapterList(bookUrl).mapNotNull { chapter ->
                val text = String(bytes, chapter.start?.toInt() ?: 0, ((chapter.end ?: bytes.size.toLong()) - (chapter.start ?: 0)).toInt(), charset)
                val at = text.indexOf(keyword)
                if (keyword.isEmpty() || at < 0) null
                else SearchResult(chapter.index, chapter.title, text.substring(maxOf(0, at - 10), minOf(text.length, at + keyword.length + 20)))
            }
        })
    }
}
