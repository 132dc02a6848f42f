package com.seldara.yedw.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.read.listeners.SearchMenuHideAction
import app.read.listeners.SearchMenuSelectAction
import com.seldara.yedw.databinding.ViewSearchMenuBinding
import com.seldara.yedw.utils.activity
import com.seldara.yedw.utils.gone
import com.seldara.yedw.utils.visible
import reader.ReadAloudController

/** The search-in-book bar: finds a word in the chapter being read and steps through the hits. */
class SearchMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** One hit: its offset in the chapter and the text from there (up to 20 characters, within its line). */
    class SearchResult(val index: Int, val text: String) {
        /** The book the hit is in. */
        @JvmField
        var bookUrl: String? = null
        /** The chapter the hit is in; -1: the chapter being read. */
        @JvmField
        var chapterIndex = -1
    }

    interface CallBack {
        fun onSearchDismiss()
        fun onSearchHide()
        fun select(text: String?)
    }

    val binding = ViewSearchMenuBinding.inflate(LayoutInflater.from(context), this, true)
    @JvmField
    val searchResults = ArrayList<SearchResult>()
    var currentIndex = 0
    val selectedSearchResult: SearchResult? get() = searchResults.getOrNull(currentIndex)

    fun getCallBack(): CallBack = activity as CallBack

    init {
        binding.etSearch.doAfterTextChanged { search(it?.toString() ?: "") }
        binding.ivSearchPrev.setOnClickListener { move(-1) }
        binding.ivSearchNext.setOnClickListener { move(1) }
        binding.ivSearchExit.setOnClickListener(app.adinfo.ui.ClickHandler(this, 5))
        binding.ivMainMenu.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 10))
        binding.ivSearchResults.setOnClickListener { performAction(SearchMenuSelectAction(this)) }
    }

    /** Finds every [key] in the chapter text. */
    fun search(key: String) {
        searchResults.clear()
        currentIndex = 0
        val text = ReadAloudController.speech ?: ""
        if (key.isNotEmpty()) {
            var i = text.indexOf(key)
            while (i >= 0) {
                val lineEnd = text.indexOf('\n', i).let { if (it < 0) text.length else it }
                searchResults += SearchResult(i, text.substring(i, minOf(lineEnd, i + maxOf(20, key.length))))
                i = text.indexOf(key, i + key.length)
            }
        }
        upInfo()
    }

    private fun move(step: Int) {
        if (searchResults.isEmpty()) return
        currentIndex = (currentIndex + step).coerceIn(0, searchResults.size - 1)
        upInfo()
    }

    private fun upInfo() {
        binding.tvCurrentSearchInfo.text =
            if (searchResults.isEmpty()) "0/0" else "${currentIndex + 1}/${searchResults.size}"
    }

    fun showMenu() {
        visible()
    }

    /** Hides the bar, then runs [runAfter]. */
    fun hideMenu(runAfter: () -> Unit) {
        gone()
        runAfter()
    }

    fun performAction(action: () -> Unit) {
        action()
    }

    companion object {
        /** The bar's main-menu button: hides the bar and shows the reader menu. */
        @JvmStatic
        fun handleClick(menu: SearchMenu) = menu.performAction(SearchMenuHideAction(menu))
    }

    /** Shows the count for results filled in from outside. */
    fun notifyResultsChanged() = upInfo()

    fun selectResultAt(index: Int) {
        currentIndex = index.coerceAtLeast(0)
        upInfo()
    }
}
