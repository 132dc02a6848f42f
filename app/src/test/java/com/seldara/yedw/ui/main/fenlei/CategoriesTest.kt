package com.seldara.yedw.ui.main.fenlei

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.ui.book.detail.BookDetailActivity
import com.seldara.yedw.ui.book.search.SearchActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Categories tab (MainActivity, tab 2) and the search it leads to. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CategoriesTest : com.seldara.yedw.ServerTest() {
    private inline fun <reified F : Fragment> page(female: Boolean = false): F {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.getBinding().tabFenlei.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is FenLeiFragment && it.view != null } }
        val categories = main.supportFragmentManager.fragments.first { it is FenLeiFragment } as FenLeiFragment
        if (female) categories.binding.tvFemale.performClick()
        waitFor { categories.childFragmentManager.fragments.any { it is F && it.view != null } }
        return categories.childFragmentManager.fragments.first { it is F } as F
    }

    private fun RecyclerView.layOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    private fun RefreshRecyclerView.count() = recyclerView.adapter!!.itemCount

    // the male page lists its categories and the server's books; a book opens its book list (the search)
    @Test
    fun malePageOpensTheBookList() {
        val male = page<FenLeiMaleFragment>()
        val list = male.requireView().requireViewById<RefreshRecyclerView>(com.yystv.www.R.id.rfRv_search_books)
        assertEquals(13, male.requireView().requireViewById<RecyclerView>(com.yystv.www.R.id.rv_rank_top).adapter!!.itemCount)
        waitFor { list.count() == 21 }
        assertEquals(View.GONE, list.noDataView!!.visibility)
        list.recyclerView.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertEquals("cat书1", intent.getStringExtra("key"))
    }

    // the female page falls back to the bundled f_<major> list when the server has nothing
    @Test
    fun femalePageFallsBackToTheBundledList() {
        server.serve("by-categories", """{"ok":true,"books":[]}""")
        val female = page<FenLeiFeMaleFragment>(female = true)
        val list = female.requireView().requireViewById<RefreshRecyclerView>(com.yystv.www.R.id.rfRv_search_books)
        waitFor { list.count() == 4 }
        assertTrue((list.recyclerView.adapter as SubCategoryAdapter).items.all { it.name!!.startsWith("古代言情本地书") })
        assertEquals(6, female.requireView().requireViewById<RecyclerView>(com.yystv.www.R.id.rv_rank_top).adapter!!.itemCount)
    }

    // a failed request falls back to the bundled <major> list
    @Test
    fun malePageFallsBackWhenTheRequestFails() {
        server.stop()
        val list = page<FenLeiMaleFragment>().requireView().requireViewById<RefreshRecyclerView>(com.yystv.www.R.id.rfRv_search_books)
        waitFor { (list.recyclerView.adapter as SubCategoryAdapter).items.size == 3 }
        assertTrue((list.recyclerView.adapter as SubCategoryAdapter).items.all { it.name!!.startsWith("科幻本地书") })
        // the footer's next page fails too: the list ends and the bundled books are not added again
        waitFor { (list.recyclerView.layOut().findViewHolderForAdapterPosition(3) as? RefreshRecyclerViewAdapter.LoadMoreViewHolder)?.textView?.text == "没有更多了" }
        assertEquals(3, (list.recyclerView.adapter as SubCategoryAdapter).items.size)
    }

    // a male category (ResultDispatcher) selects it and reloads the list for its major
    @Test
    fun maleCategoryReloadsTheList() {
        server.stop()
        val male = page<FenLeiMaleFragment>()
        waitFor { male.subCategoryAdapter.items.size == 3 }
        male.binding.rvRankTop.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { male.subCategoryAdapter.items.size == 3 }
        assertEquals(1, male.rankTopAdapter.selectedPosition)
        assertTrue(male.subCategoryAdapter.items.all { it.name!!.startsWith("玄幻本地书") })
    }

    // Paging: the load-more footer asks for the next page, which is appended
    @Test
    fun loadsTheNextPageFromTheFooter() {
        val list = page<FenLeiMaleFragment>().requireView().requireViewById<RefreshRecyclerView>(com.yystv.www.R.id.rfRv_search_books)
        waitFor { list.count() == 21 }
        list.recyclerView.layOut().scrollToPosition(20)
        list.recyclerView.layOut()
        waitFor { list.count() == 41 }
    }

    // The search: its words are searched in the book API and a result opens the book's details with its cover
    @Test
    fun searchFindsAndOpensABook() {
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java).putExtra("key", "书").putExtra("search", true)).setup().get()
        waitFor { search.adapter.items.size == 3 }
        search.getBinding().rvResult.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
        assertEquals("find书2", detail.getBinding().tvName.text.toString())
        // the cover comes from the book API's cover host, which the setting sends to the local server
        waitFor { detail.getBinding().ivCover.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue((intent.getSerializableExtra("bookBean") as CustomBookBean).bookInfoBean!!.bookUrl!!.endsWith("/book/find2"))
    }

    // a female category opens its books (FenLeiChildActivity); there the "new" tab (app.ad.task.ClickDispatcher 19)
    // selects it and reloads from page 0
    @Test
    fun femaleCategoryOpensItsBooks() {
        val female = page<FenLeiFeMaleFragment>(female = true)
        female.requireView().requireViewById<RecyclerView>(com.yystv.www.R.id.rv_rank_top).layOut()
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("female" to "现代言情", intent.getStringExtra("gender") to intent.getStringExtra("major"))
        val child = Robolectric.buildActivity(FenLeiChildActivity::class.java, intent).setup().get()
        waitFor { child.page == 20 }
        child.getBinding().tvNew.performClick()
        assertEquals("new", child.sortType)
        assertTrue(child.getBinding().tvNew.isSelected && !child.getBinding().tvHot.isSelected)
        waitFor { child.page == 20 && child.subCategoryAdapter!!.items.size == 20 }
        child.getBinding().ivBack.performClick()
        assertTrue(child.isFinishing)
    }

    // a book of a rank page's list (app.ad.task.CallbackDispatcher.onItemClick) is searched by its name
    @Test
    fun rankListBookOpensTheSearch() {
        val host = Robolectric.buildActivity(com.seldara.yedw.base.TestBaseActivity::class.java).setup().get()
        val rank = RankAllTypeCategoryFragment.newInstance(0, "玄幻", "male")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, rank).commitNow()
        rank.binding.viewPager.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 4000) }
        waitFor { rank.childFragmentManager.fragments.any { it is SubAllTypeCategoryFragment && it.dataList.size == 20 } }
        val list = rank.childFragmentManager.fragments.first { it is SubAllTypeCategoryFragment }.requireView() as RefreshRecyclerView
        list.recyclerView.layOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("cat书2", shadowOf(app).nextStartedActivity.getStringExtra("key"))
    }
}
