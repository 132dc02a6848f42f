package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.HttpClientFactory
import cache.CacheBookManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.BookGroup
import com.seldara.yedw.data.event.DownloadEvent
import com.seldara.yedw.ui.adapter.TuiJianAdapter
import com.seldara.yedw.ui.book.group.GroupEditDialog
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.search.SearchActivity
import com.seldara.yedw.ui.main.MainActivity
import com.yystv.www.R
import localserver.LocalServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import dialogs.ConfirmDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BooksFragmentTest {
    private lateinit var server: LocalServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var f: BooksFragment
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
        offMain { appDb.clearAllTables() }
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        HttpClientFactory.localServer = null
    }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun book(url: String, type: Int = 0, recommend: Boolean = false) =
        Book().apply { bookUrl = url; name = "name $url"; origin = "http://source"; this.type = type; this.recommend = recommend }

    /** Puts [books] on the shelf and opens the main screen as the program does; its first page is the shelf. */
    private fun start(vararg books: Book, count: Int = books.size) {
        offMain { appDb.bookDao.insert(*books) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.supportFragmentManager.fragments.any { it is BooksFragment } }
        f = activity.supportFragmentManager.fragments.filterIsInstance<BooksFragment>().first()
        waitFor { f.bookAdapter.itemCount == count }
    }

    private fun row(i: Int): View {
        val rv = f.binding.rvBookshelf
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Taps the top bar's "more" and, in the popup it opens, the row [id]. */
    private fun more(id: Int) {
        f.binding.tvMore.performClick()
        assertTrue(f.morePopup!!.isShowing)
        f.morePopup!!.contentView.findViewById<View>(id)!!.performClick()
        assertFalse(f.morePopup!!.isShowing)
    }

    /** Select mode as the "more" popup's manage row (or its cache row) enters it, with the first [n] rows tapped. */
    private fun select(n: Int, row: Int = R.id.ll_more_manage) {
        more(row)
        repeat(n) { row(it).performClick() }
    }

    private val bar get() = activity.getBinding()

    /** Taps "确定" in the main screen's confirm dialog. */
    private fun confirm() = (ShadowDialog.getLatestDialog() as ConfirmDialog).run {
        listOf(tvPositive, tvNegative).single { it.text == "确定" }.performClick()
    }

    // the shelf's books in a grid (the default), kept up to date as the book table changes
    @Test
    fun shelfShowsTheBooksAndFollowsTheTable() {
        start(book("a"), book("b"))
        assertTrue(f.bookAdapter is BooksAdapterGrid)
        assertEquals(3, (f.binding.rvBookshelf.layoutManager as GridLayoutManager).spanCount)
        offMain { appDb.bookDao.insert(book("c")) }
        waitFor { f.bookAdapter.itemCount == 3 }
    }

    // the top bar's list/grid switch (ActionClickListener2 19) makes the shelf a list, kept for the next start
    @Test
    fun listGridSwitch() {
        start(book("a"))
        f.binding.tvLayoutMode.performClick()
        waitFor { f.bookAdapter.itemCount == 1 }
        assertTrue(f.bookAdapter is BooksAdapterList)
        assertTrue(f.binding.rvBookshelf.layoutManager !is GridLayoutManager)
        controller.pause().stop().destroy()
        start(count = 1)
        assertTrue(f.bookAdapter is BooksAdapterList && f.binding.rvBookshelf.layoutManager is LinearLayoutManager)
        f.binding.tvLayoutMode.performClick()
        assertTrue(f.binding.rvBookshelf.layoutManager is GridLayoutManager)
    }

    // Rule: "bookshelfSort" 2 orders the shelf by name
    @Test
    fun sortByName() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("bookshelfSort", 2).commit()
        start(book("b"), book("a"))
        assertEquals(listOf("a", "b"), f.bookAdapter.items.map { it.bookUrl })
    }

    // pulling down stops the spinner and the shelf goes on following the table
    @Test
    fun pullToRefresh() {
        start(book("a"))
        f.binding.refreshLayout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(f.binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertFalse(f.binding.refreshLayout.isRefreshing)
        offMain { appDb.bookDao.insert(book("b")) }
        waitFor { f.bookAdapter.itemCount == 2 }
    }

    // the search box opens the search with the typed text; an empty box does nothing
    @Test
    fun searchBox() {
        start()
        f.binding.etBookrack.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(shadowOf(activity).nextStartedActivity)
        f.binding.etBookrack.setText("剑")
        f.binding.etBookrack.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // three picks from the bundled list; a tap (ResultDispatcher 7) searches its title; "change" picks again
    @Test
    fun recommendStrip() {
        start()
        val adapter = f.binding.rvTuijian.adapter as TuiJianAdapter
        assertEquals(3, adapter.books.size)
        val before = adapter.books
        f.binding.llChangeTuijian.performClick()
        assertNotSame(before, adapter.books)
        assertEquals(3, adapter.books.size)
        f.binding.rvTuijian.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        f.binding.rvTuijian.layout(0, 0, 1080, 1920)
        f.binding.rvTuijian.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertEquals(adapter.books[0].title, intent.getStringExtra("key"))
    }

    // a gender change (CHANGE_MALE_LIKE, posted by the featured header) picks from the female books
    @Test
    fun genderChangePicksFromTheFemaleBooks() {
        start()
        app.getSharedPreferences("system_config", 0).edit().putBoolean("male_like", false).commit()
        LiveEventBus.get<Boolean>("CHANGE_MALE_LIKE").post(false)
        waitFor { (f.binding.rvTuijian.adapter as TuiJianAdapter).books.all { it.title!!.startsWith("女生书") } }
    }

    // select mode: a tap toggles a book, select-all toggles all, "done" leaves
    @Test
    fun selectMode() {
        start(book("a"), book("b"))
        select(1)
        assertEquals(View.VISIBLE, f.binding.llBookTool.visibility)
        assertEquals("已选择1本书", f.binding.selectSize.text)
        f.binding.llAll.performClick()
        assertEquals(2, f.bookAdapter.selection.size)
        f.binding.llAll.performClick()
        assertEquals(0, f.bookAdapter.selection.size)
        row(0).performClick()
        f.binding.llSearch.performClick()
        assertFalse(f.bookAdapter.isSelectMode)
        assertTrue(f.bookAdapter.selection.isEmpty())
        assertEquals(View.GONE, f.binding.llBookTool.visibility)
        assertEquals(View.VISIBLE, f.binding.llTop.visibility)
    }

    // the one selected book goes into the custom group picked
    @Test
    fun putBookInCustomGroup() {
        offMain { appDb.bookGroupDao.insert(BookGroup().apply { groupId = 4; groupName = "科幻" }) }
        start(book("a"), book("b"))
        select(1)
        f.binding.ivListMode.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor { offMain { appDb.bookDao.getBook(f.bookAdapter.selection.first()).group } == 4L }
    }

    // Rule: the group needs exactly one selected book
    @Test
    fun groupNeedsExactlyOneBook() {
        start(book("a"), book("b"))
        select(0)
        f.binding.ivListMode.performClick()
        assertEquals("未选中图书", toast())
        select(2)
        f.binding.ivListMode.performClick()
        assertEquals("批量暂不支持，等待开发", toast())
    }

    private fun confirmDialog(): DeleteConfirmDialog {
        f.binding.ivMore.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        return activity.supportFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().first()
    }

    // the manage row shows the main screen's select bar in place of the tabs; its remove (ActionClickListener2
    // 18) asks for a book, then takes the selected one off the shelf and the tabs come back
    @Test
    fun selectBarRemoves() {
        start(book("a"), book("b"))
        select(0)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(bar.llSelectBar, bar.llTabs, bar.tvCache).map { it.visibility })
        bar.tvRemove.performClick()
        assertEquals("请先选择要删除的书籍", toast())
        row(0).performClick()
        bar.tvRemove.performClick()
        confirm()
        waitFor { f.bookAdapter.itemCount == 1 }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(bar.llSelectBar, bar.llTabs).map { it.visibility })
        assertTrue(f.binding.ivAdd.isEnabled)
    }

    // confirming takes the selected books off the shelf
    @Test
    fun removeSelectedBooks() {
        start(book("a"), book("b"))
        select(1)
        val gone = f.bookAdapter.selection.first()
        confirmDialog().requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals("已移除书籍", toast())
        waitFor { f.bookAdapter.itemCount == 1 }
        assertNull(offMain { appDb.bookDao.getBook(gone) })
        assertFalse(f.bookAdapter.isSelectMode)
    }

    // Rule: cancelling keeps the books
    @Test
    fun cancelKeepsBooks() {
        start(book("a"), book("b"))
        select(1)
        val dialog = confirmDialog()
        dialog.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(2, offMain { appDb.bookDao.all.size })
        assertTrue(f.bookAdapter.isSelectMode)
    }

    // the popup's cache row gives the select bar's cache (ClickDispatcher5 19): it fetches
    // the selected book's chapters, whose end drops the book from the download sets; stop (ClickDispatcher 16) removes the cache
    @Test
    fun startAndStopCaching() {
        val web = MockWebServer().apply { enqueue(MockResponse().setBody("第一章 正文")); start() }
        val b = book("a").apply { totalChapterNum = 1 }
        offMain { appDb.bookChapterDao.insert(BookChapter().apply { bookUrl = "a"; index = 0; url = web.url("/1").toString() }) }
        start(b)
        select(1, R.id.ll_import_by_local)
        assertEquals(View.GONE, bar.tvRemove.visibility)
        bar.tvCache.performClick()
        confirm()
        assertEquals("已加入下载队列", toast())
        val key = CacheBookManager.chapterKey("a", 0)
        waitFor { offMain { appDb.cacheDao.get(key) } != null && "a" !in activity.downloadUrls }
        assertEquals("第一章 正文", offMain { appDb.cacheDao.get(key).value })
        select(1, R.id.ll_import_by_local)
        bar.tvStopCache.performClick()
        confirm()
        assertEquals("已取消缓存", toast())
        waitFor { offMain { appDb.cacheDao.get(key) } == null }
        web.shutdown()
    }

    // Rule: a local book's text is on the device, so its cache job fetches nothing and ends at once
    @Test
    fun localBookFetchesNothing() {
        offMain { appDb.bookChapterDao.insert(BookChapter().apply { bookUrl = "a"; url = "http://127.0.0.1:1/1" }) }
        start(book("a").apply { origin = Book.LOCAL; totalChapterNum = 1 })
        val statuses = ArrayList<Int>()
        LiveEventBus.get<DownloadEvent>("cache_status").observeForever { statuses += it.status }
        select(1)
        LiveEventBus.get<Boolean>("MAIN_DOWNLOAD_ALL").post(true)
        waitFor { statuses.size == 2 }
        assertEquals(listOf(DownloadEvent.STARTED, DownloadEvent.FINISHED), statuses)
    }

    // a book marked as caching stops caching when its source changes, with a toast
    @Test
    fun sourceChangeStopsTheCaching() {
        start(book("a"))
        LiveEventBus.get<String>("BOOKS_ADD_DOWNLOAD").post("a")
        waitFor { "a" in activity.downloadUrls && "a" in f.bookAdapter.downloadUrls }
        LiveEventBus.get<String>("CHANGE_DOWNLOAD").post("a")
        waitFor { "a" !in activity.downloadUrls && "a" !in f.bookAdapter.downloadUrls }
        assertEquals("由于换源，缓存已终止，请重新缓存！", toast())
    }

    // group management opens; a new group is stored and renamed in its edit dialog
    @Test
    fun groupManagement() {
        start(book("a"))
        select(0)
        f.binding.tvCancel.performClick()
        val intent = started()
        assertEquals(-1L, intent.getLongExtra("groupId", 0))
        val groups = Robolectric.buildActivity(GroupMainActivity::class.java, intent).setup().get()
        groups.findViewById<android.widget.EditText>(R.id.et_group_name)!!.setText("玄幻")
        groups.findViewById<View>(R.id.tv_add)!!.performClick()
        waitFor { offMain { appDb.bookGroupDao.all }.map { it.groupName } == listOf("玄幻") }
        val list = groups.findViewById<android.widget.ListView>(R.id.lv_groups)!!
        waitFor { list.adapter?.count == 1 }
        list.performItemClick(null, 0, 0)
        waitFor { groups.supportFragmentManager.fragments.any { it is GroupEditDialog } }
        val edit = groups.supportFragmentManager.fragments.filterIsInstance<GroupEditDialog>().first()
        waitFor { edit.binding.etGroupName.text.toString() == "玄幻" }
        edit.binding.etGroupName.setText("仙侠")
        edit.binding.tvOk.performClick()
        waitFor { offMain { appDb.bookGroupDao.all }.map { it.groupName } == listOf("仙侠") }
    }

    // a shelf book opens in the reader (an audio book in the player, a recommend entry in search)
    @Test
    fun openBook() {
        start(book("a"), book("b", type = 1), book("c", recommend = true))
        val opened = (0..2).map { row(it).performClick(); shadowOf(app).nextStartedActivity ?: started() }
        val byUrl = f.bookAdapter.items.map { it.bookUrl }.zip(opened).toMap()
        assertEquals(ReadBookActivity::class.java.name, byUrl["a"]!!.component!!.className)
        assertEquals("a", byUrl["a"]!!.getStringExtra("bookUrl"))
        assertEquals(AudioPlayActivity::class.java.name, byUrl["b"]!!.component!!.className)
        assertEquals(SearchActivity::class.java.name, byUrl["c"]!!.component!!.className)
    }

    // the first shelf visit of the day only counts; no interstitial
    @Test
    fun shelfVisitInterstitialDecision() {
        val ads = app.getSharedPreferences("ad_config", 0)
        ads.edit().putBoolean("open_insert_ad", true).putInt("insert_booklist_times", 0).commit()
        start()
        waitFor { ads.getInt("insert_booklist_times", -1) == 1 }
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    // the top bar's "more" (ClickDispatcher5 20) opens the popup: its label follows "enableRecommend", its list-mode
    // row turns the recommend strip off; its cache and manage rows ask for books on the shelf first
    @Test
    fun morePopup() {
        start()
        fun label() = f.morePopup!!.contentView.findViewById<android.widget.TextView>(R.id.tv_mode)!!.text
        more(R.id.ll_list_mode)
        assertEquals("关闭推荐", label())
        assertEquals(View.GONE, f.binding.llTuijian.visibility)
        f.binding.tvMore.performClick()
        assertEquals("开启推荐", label())
        f.morePopup!!.contentView.findViewById<View>(R.id.ll_import_by_local)!!.performClick()
        assertEquals("请先添加书籍到书架", toast())
        more(R.id.ll_more_manage)
        assertEquals("请先添加书籍到书架", toast())
        assertEquals(View.GONE, f.binding.llBookTool.visibility)
    }
}
