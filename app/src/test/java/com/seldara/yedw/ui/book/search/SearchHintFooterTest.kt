/*
 * These tests press the search screen's buttons and the load-more footer of the categories list.
 * They run with a paused main looper, so work posted by a click runs only when the test calls idle
 * or waits on a condition. tap() finds and clicks text in whatever dialog is showing last.
 * footerTapLoadsMore tears its activity down at the end so it leaves no observers behind.
 */
package com.seldara.yedw.ui.book.search

import android.content.Intent
import android.view.View
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.fenlei.FenLeiFragment
import com.seldara.yedw.ui.main.fenlei.FenLeiMaleFragment
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.ui.config.offMain
import dialogs.ConfirmDialog
import prefs.SharedPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchHintFooterTest : com.seldara.yedw.ServerTest() {
    // clear (app.ad.task.ClickDispatcher kind 13) and clear history (ClickDispatcher4 kind 15, asked first) empty
    // the box; back (ClickDispatcher3 kind 12) closes the screen
    @Test
    fun clearClearHistoryAndBack() {
        val search = search()
        val b = search.getBinding()
        b.searchInput.setText("书")
        b.ivClear.performClick()
        // ivClear empties the box straight away, with no question asked.
        assertEquals("", b.searchInput.text.toString())
        // The box is refilled so that the emptying after the confirmation comes from the
        // clear-history path alone.
        b.searchInput.setText("书")
        b.tvClearHistory.performClick()
        val ask = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("确定", ask.tvPositive.text.toString())
        ask.tvPositive.performClick()
        assertEquals("", b.searchInput.text.toString())
        b.ivBack.performClick()
        assertTrue(search.isFinishing)
    }

    /**
     * Finds views in the latest dialog's window whose text matches the given text and clicks the
     * first. It throws if the dialog has no such text.
     */
    private fun tap(text: String) {
        val views = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.first().performClick()
    }

    // search type (ClickHandler kind 11) and source group (ViewClickHandler kind 17) are picked and stored;
    // reshuffle (ActionClickListener kind 16) shows six other hot books
    @Test
    fun searchTypeGroupAndReshuffle() {
        // Starts from empty tables with one source in group "web", so the group list ends up with
        // exactly one name.
        offMain { appDb.clearAllTables(); appDb.bookSourceDao.insert(BookSource("S").apply { bookSourceUrl = "s"; bookSourceGroup = "web" }) }
        val search = search()
        val b = search.getBinding()
        b.tvSearchType.performClick()
        tap("精准搜索")
        assertTrue(SharedPrefs.getBoolean(search, "precisionSearch", false))
        // groupNames is filled off the click path, so the test waits until it is loaded before
        // opening the group picker.
        waitFor { search.groupNames.size == 1 }
        b.tvSourceGroup.performClick()
        // Lets the picker's content post its views before the test looks for iv_check.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_check)!!.performClick()
        tap("确定")
        assertEquals("web", SharedPrefs.getString(search, "searchGroup", null))
        // Keeps the old list object. assertNotSame checks that a new list was set, not that the
        // titles differ.
        val shown = search.tuiJianAdapter!!.items
        b.tvChange.performClick()
        assertNotSame(shown, search.tuiJianAdapter!!.items)
        assertEquals(6, search.tuiJianAdapter!!.items.size)
    }

    // the search button (app.ui.action.ClickDispatcher kind 11) searches the typed words; with an
    // empty box the rolling hint's word (a hot search title); with neither it asks for words
    @Test
    fun searchButtonTakesWordsOrHint() {
        val search = search()
        val binding = search.getBinding()
        val hint = binding.tvScrollWordsList
        // The rolling hint starts on the first word of its textList.
        assertEquals(hint.textList[0], hint.text.toString())
        binding.tvSearch.performClick()
        // With the box empty, the button copies the hint's word into the box before searching.
        assertEquals(hint.textList[0], binding.searchInput.text.toString())
        waitFor { search.adapter.items.size == 3 }
        // The surrounding spaces are trimmed, so the box ends up holding "书".
        binding.searchInput.setText(" 书 ")
        binding.tvSearch.performClick()
        assertEquals("书", binding.searchInput.text.toString())
        binding.searchInput.setText("")
        // With the box empty and no hint words left, neither source of words exists, so the button
        // shows the toast instead of searching.
        hint.textList.clear()
        binding.tvSearch.performClick()
        assertEquals("请输入要搜索的书籍或作者", ShadowToast.getTextOfLatestToast())
    }

    // a tap on the load-more footer (app.ui.click2.ItemClickHandler default) asks for the next page
    @Test
    fun footerTapLoadsMore() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        main.getBinding().tabFenlei.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is FenLeiFragment && it.view != null } }
        val categories = main.supportFragmentManager.fragments.first { it is FenLeiFragment } as FenLeiFragment
        waitFor { categories.childFragmentManager.fragments.any { it is FenLeiMaleFragment && it.view != null } }
        val list = categories.childFragmentManager.fragments.first { it is FenLeiMaleFragment }
            .requireView().requireViewById<RefreshRecyclerView>(R.id.rfRv_search_books)
        val adapter = list.recyclerView.adapter as RefreshRecyclerViewAdapter<*>
        // 21 items means 20 book rows at positions 0–19 plus the footer at position 20. One more
        // page of 20 makes the 41 expected below.
        waitFor { adapter.itemCount == 21 }
        // the footer comes into view while loading is off, then loading is allowed again
        adapter.canLoadMore = false
        list.recyclerView.run {
            // Exact 1000×4000 specs plus a manual layout make RecyclerView bind position 20.
            // Without them findViewHolderForAdapterPosition would return null.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            scrollToPosition(20)
            layout(0, 0, 1000, 4000)
        }
        adapter.canLoadMore = true
        val footer = list.recyclerView.findViewHolderForAdapterPosition(20) as RefreshRecyclerViewAdapter.LoadMoreViewHolder
        footer.itemView.performClick()
        // The footer changes its text as soon as it is tapped, before the next page arrives.
        assertEquals("正在加载...", footer.textView.text.toString())
        waitFor { adapter.itemCount == 41 }
        // its bus observers would answer later tests' events
        controller.pause().stop().destroy()
    }
}
