package com.seldara.yedw.ui.main.jingxuan

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.ui.book.detail.BookDetailActivity
import com.seldara.yedw.ui.book.search.SearchActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.bangdan.BangDanFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dialog.DialogView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Featured tab: MainActivity started as the welcome screen starts it, its featured tab selected. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeaturedTest : com.seldara.yedw.ServerTest() {
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun main(firstEnter: Boolean = false): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("first_enter", firstEnter)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens += it }.get()
        main.getBinding().tabJingxuan.performClick()
        return main
    }

    private fun featured(main: MainActivity): JingXuanFragment {
        waitFor { main.supportFragmentManager.fragments.any { it is JingXuanFragment && it.categoryList != null } }
        return main.supportFragmentManager.fragments.first { it is JingXuanFragment } as JingXuanFragment
    }

    private inline fun <reified F : Fragment> page(featured: JingXuanFragment): F {
        waitFor { featured.childFragmentManager.fragments.any { it is F && it.view != null } }
        return featured.childFragmentManager.fragments.first { it is F } as F
    }

    /** Pulls (refresh) or pushes (load more) as the refresh layout's own gesture would end. */
    private fun SmartRefreshLayout.pull(field: String) {
        val listener = SmartRefreshLayout::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this)
        if (listener is OnRefreshListener) listener.onRefresh(this) else (listener as OnLoadMoreListener).onLoadMore(this)
    }

    private fun RecyclerView.count() = adapter!!.itemCount

    private fun RecyclerView.item(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.click(position: Int, id: Int = 0) {
        val item = item(position)
        (if (id == 0) item else item.findViewById<View>(id)!!).performClick()
    }

    /** the rank row now shows the books of the tapped rank's list. */
    private fun RecyclerView.showsRank(prefix: String) =
        assertTrue(item(0).findViewById<android.widget.TextView>(com.yystv.www.R.id.tv_title)!!.text.startsWith(prefix))

    /** the banner shows its book's picture, and a tap (BookClickListener) searches the book. */
    private fun RecyclerView.bannerOpensItsBook(prefix: String) {
        val image = item(0) as android.widget.ImageView
        waitFor { image.drawable is android.graphics.drawable.BitmapDrawable }
        image.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("key")!!.startsWith(prefix))
    }

    // the category list comes from the book API and the pager opens on the stored gender
    @Test
    fun buildsTheGenderPagerFromTheServerList() {
        val featured = featured(main())
        assertEquals(13, featured.categoryList!!.male.size)
        assertEquals(100, featured.categoryList!!.male[0].count)
        assertEquals(2, featured.binding.tabVpMain.adapter!!.count)
        waitFor { featured.binding.tabVpMain.currentItem == 0 && featured.binding.llMale.visibility == View.VISIBLE }
    }

    @Test
    fun usesTheBuiltInCategoriesWhenAGenderListIsEmpty() {
        server.serve("statistics", """{"ok":true,"male":[],"female":[{"name":"科幻","bookCount":1}]}""")
        val featured = featured(main())
        assertEquals(listOf("古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻"), featured.categoryList!!.female.map { it.name })
        assertEquals(300, featured.categoryList!!.male[0].count)
    }

    @Test
    fun usesTheBuiltInCategoriesWhenTheRequestFails() {
        server.stop()
        val featured = featured(main())
        assertEquals(13, featured.categoryList!!.male.size)
        assertEquals("体育", featured.categoryList!!.male[11].name)
    }

    // the male header turns to the female picks and stores the choice
    @Test
    fun switchesToTheFemalePicks() {
        val featured = featured(main())
        page<JingXuanMaleFragment>(featured)
        featured.binding.llMale.performClick()
        idle()
        assertEquals(1, featured.binding.tabVpMain.currentItem)
        assertEquals(View.VISIBLE, featured.binding.llFemale.visibility)
        assertFalse(app.getSharedPreferences("system_config", 0).getBoolean("male_like", true))
        assertTrue(featured.childFragmentManager.fragments.any { it is JingXuanFeMaleFragment })
    }

    // the recommend dialog shows on the first visit only, and a picked book is searched
    @Test
    fun showsTheRecommendDialogOnce() {
        featured(main(firstEnter = true))
        val dialog = ShadowDialog.getLatestDialog() as DialogView
        assertTrue(dialog.isShowing)
        assertTrue(app.getSharedPreferences("app", 0).getBoolean("show_tuijian", false))
        dialog.findViewById<RecyclerView>(com.yystv.www.R.id.rv_tuijian)!!.click(0, com.yystv.www.R.id.ll_rank_item)
        assertFalse(dialog.isShowing)
        assertEquals("男生书1", shadowOf(app).nextStartedActivity.getStringExtra("key"))
        ShadowDialog.reset()
        featured(main(firstEnter = true))
        assertNull(ShadowDialog.getLatestDialog())
    }

    // rank tabs reload the rank row, banner with saved picks, category row, paged book grid
    @Test
    fun showsTheMalePicks() {
        val male = page<JingXuanMaleFragment>(featured(main()))
        val b = male.binding
        b.rvBangdanMaleTop.click(1, com.yystv.www.R.id.cl_item)
        assertEquals(listOf(false, true, false, false), male.rankItems.map { it.isCheck })
        assertEquals(6, b.rvBangdanMale.count())
        b.rvBangdanMale.showsRank("男频新书")
        assertEquals(3, b.rvBanner.count())
        b.rvBanner.bannerOpensItsBook("男频推荐")
        val saved = app.getSharedPreferences("device", 0).getString("banner_male_pos", "")!!
        assertEquals(3, saved.split(",").count { it.isNotEmpty() })
        assertEquals(13, b.rvMaleTop.count())
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.smartFind.pull("mLoadMoreListener")
        waitFor { b.rfRvSearchBooks.count() == 40 }
    }

    // a category (CallbackAdapter) selects it and reloads the grid for its major from the first page
    @Test
    fun maleCategoryReloadsTheGrid() {
        server.stop()
        val male = page<JingXuanMaleFragment>(featured(main()))
        waitFor { male.binding.rfRvSearchBooks.count() == 3 }
        male.binding.rvMaleTop.click(1)
        waitFor { male.binding.rfRvSearchBooks.count() == 3 }
        assertEquals(1, male.rankTopAdapter!!.selectedPosition)
        assertTrue(male.fenLeiAdapter!!.list.all { it.kind == "玄幻" })
    }

    // a book of the male grid (ResultDispatcher2) is searched
    @Test
    fun maleBookIsSearched() {
        val b = page<JingXuanMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.rfRvSearchBooks.click(0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertEquals("cat书1", intent.getStringExtra("key"))
    }

    // a pull on the male page (CallbackDispatcher) picks the rank row again and stops, adding no page
    @Test
    fun malePullRepicksTheRankRow() {
        val b = page<JingXuanMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 20 }
        var repicked = false
        b.rvBangdanMale.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { repicked = true }
        })
        b.smartFind.autoRefresh()
        waitFor { repicked && b.smartFind.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        assertEquals(20, b.rfRvSearchBooks.count())
    }

    // an empty server page falls back to the bundled list of the category
    @Test
    fun fallsBackToTheBundledBooks() {
        server.serve("by-categories", """{"ok":true,"books":[]}""")
        val b = page<JingXuanMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 3 }
        assertTrue((b.rfRvSearchBooks.adapter as com.seldara.yedw.ui.adapter.FenLeiAdapter).list.all { it.kind == "科幻" })
    }

    // a saved banner choice is reused
    @Test
    fun reusesTheSavedBannerPicks() {
        app.getSharedPreferences("device", 0).edit().putString("banner_male_pos", "2,1,0,").commit()
        val b = page<JingXuanMaleFragment>(featured(main())).binding
        @Suppress("UNCHECKED_CAST")
        val models = (b.rvBanner.adapter as com.drake.brv.BindingAdapter).models as List<CustomBookBean>
        assertEquals(listOf("男频推荐3", "男频推荐2", "男频推荐1"), models.map { it.title })
    }

    // back to the top expands the app bar and scrolls the grid up
    @Test
    fun goesBackToTheTop() {
        val b = page<JingXuanMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.rfRvSearchBooks.scrollToPosition(15)
        b.flToTop.performClick()
        idle()
        assertEquals(0, (b.rfRvSearchBooks.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    // the female page's rank tabs reload its rank row, banner and grid; a book opens
    // its details
    @Test
    fun showsTheFemalePicksAndOpensABook() {
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        val female = page<JingXuanFeMaleFragment>(featured(main()))
        val b = female.binding
        b.rvBangdanMaleTop.click(2, com.yystv.www.R.id.ll_item)
        assertEquals(listOf(false, false, true, false), female.topRankItems.map { it.isCheck })
        assertEquals(6, b.rvBangdanFemale.count())
        b.rvBangdanFemale.showsRank("女频连载")
        assertEquals(30, b.rvBanner.count())
        b.rvBanner.bannerOpensItsBook("女频推荐")
        assertEquals(6, b.rvFemaleTop.count())
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.rfRvSearchBooks.click(0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, intent.component!!.className)
        val bean = intent.getSerializableExtra("bookBean") as CustomBookBean
        assertEquals("cat书1", bean.bookInfoBean!!.name)
        assertFalse(bean.custom)
    }

    // back to the top on the female page starts the grid's smooth scroll up
    @Test
    fun femaleGoesBackToTheTop() {
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        val b = page<JingXuanFeMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.rfRvSearchBooks.scrollToPosition(15)
        idle()
        b.flToTop.performClick()
        assertTrue(b.rfRvSearchBooks.layoutManager!!.isSmoothScrolling)
    }

    // a rank book on the featured female page opens the rank screen over the main screen on page 2
    @Test
    fun rankBookOpensTheRankScreen() {
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        val main = main()
        page<JingXuanFeMaleFragment>(featured(main)).binding.rvBangdanFemale.click(0, com.yystv.www.R.id.ll_ClickOne)
        idle()
        val rank = main.supportFragmentManager.findFragmentByTag(MainActivity.BANGDAN_TAG) as BangDanFragment
        assertEquals(android.R.id.content, (rank.requireView().parent as View).id)
        assertEquals(2, rank.binding.viewpagerBangdan.currentItem)
        assertEquals(2, main.bangDanPage)
    }

    // a female category opens its list, for the sort of its position, on page 1 of the rank screen
    @Test
    fun categoryOpensItsListInTheRankScreen() {
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        val main = main()
        page<JingXuanFeMaleFragment>(featured(main)).binding.rvFemaleTop.click(1)
        idle()
        val rank = main.supportFragmentManager.findFragmentByTag(MainActivity.BANGDAN_TAG) as BangDanFragment
        assertEquals(1, rank.binding.viewpagerBangdan.currentItem)
        assertEquals(com.yystv.www.R.id.menu_female_drop, main.navigationBangdan.selectedItemId)
        assertEquals(1 to "reputation", main.bangDanPage to main.bangDanSort)
        waitFor { rank.childFragmentManager.fragments.any { it is JingXuanFeMaleFragment && it.view != null } }
        val list = rank.childFragmentManager.fragments.first { it is JingXuanFeMaleFragment } as JingXuanFeMaleFragment
        assertEquals("现代言情", list.majorCategory)
        waitFor { list.binding.rfRvSearchBooks.count() == 20 }
    }

    // a pull on the female page starts again at the first page
    @Test
    fun pullRestartsTheFemaleList() {
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        val b = page<JingXuanFeMaleFragment>(featured(main())).binding
        waitFor { b.rfRvSearchBooks.count() == 20 }
        b.smartFind.pull("mLoadMoreListener")
        waitFor { b.rfRvSearchBooks.count() == 40 }
        b.smartFind.pull("mRefreshListener")
        waitFor { b.rfRvSearchBooks.count() == 20 }
    }

    // the first featured visit of the day (the insert-ad counter at 0) only counts; no interstitial
    @Test
    fun countsTheFirstInsertAdVisit() {
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("open_insert_ad", true).putInt("insert_jing_xuan_times", 0).commit()
        featured(main())
        idle()
        assertEquals(1, app.getSharedPreferences("ad_config", 0).getInt("insert_jing_xuan_times", 0))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
