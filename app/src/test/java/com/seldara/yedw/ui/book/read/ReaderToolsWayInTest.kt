/*
 * Reaches each reader tool along a person's path: ReaderFixture.fromShelf taps the book on the
 * main screen's shelf, and then the reader's menu or its more sheet opens the tool. Screens that
 * the reader or a tool starts are built by hand with Robolectric from the intents the shadow
 * recorded. Their results are handed back with receiveResult, so each test walks from the reader
 * to the tool and back. waitFor advances the main looper while IO threads load books, chapters and
 * search results. ReadAloudController and AudioPlayController hold process-wide state that the
 * steps read to confirm what the reader or player did.
 */
package com.seldara.yedw.ui.book.read

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.read.listeners.ReadMenuAnimListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.ServerTest
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.data.entities.BookChapter
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.data.event.DownloadEvent
import com.seldara.yedw.service.ReadAloudService
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog
import com.seldara.yedw.ui.book.changecover.ChangeCoverDialog
import com.seldara.yedw.ui.book.changesource.ChangeBookSourceDialog
import com.seldara.yedw.ui.book.clickRow
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity
import com.seldara.yedw.ui.book.read.ReaderFixture.io
import com.seldara.yedw.ui.book.read.ReaderFixture.sheet
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.read.config.ReadLightDialog
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog
import com.seldara.yedw.ui.book.searchContent.SearchContentActivity
import com.seldara.yedw.ui.book.tap
import com.seldara.yedw.ui.book.toc.ChapterListFragment
import com.seldara.yedw.ui.book.toc.TocActivity
import com.yystv.www.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import n4.AudioPlayController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import reader.ReadAloudController
import java.io.File

/** The reader's tools, reached as a person reaches them: the shelf, the book, the reader's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderToolsWayInTest : ServerTest() {
    /**
     * The database is emptied before every test, so books, bookmarks and search results from
     * earlier tests never reach the shelf or any list.
     */
    @Before
    fun clear() = io { appDb.clearAllTables() }

    /** The reader's "more" sheet, opened from its menu. */
    private fun more(reader: ReadBookActivity): ReadMoreDialog {
        // showMenu makes the menu's ivMore clickable. sheet then waits until the ReadMoreDialog's
        // view exists before returning it.
        reader.showMenu()
        reader.getBinding().readMenu.binding.ivMore.performClick()
        return sheet(reader)
    }

    /** The menu's out-animation ends (Robolectric runs none); the row's action follows. */
    private fun menuHidden(reader: ReadBookActivity) = ReadMenuAnimListener(reader.getBinding().readMenu).onAnimationEnd(AlphaAnimation(0f, 1f))

    // search in content finds a word only chapter 2 holds; its hit opens chapter 2 on the word's page
    @Test
    fun searchInContentJumpsToTheHit() {
        // Only chapter 2 gets the extra paragraph 雨夜, so the search should find exactly one hit,
        // and that hit must land in chapter 2.
        val book = ReaderFixture.book { if (it == 2) ReaderFixture.chapterBody + "\n雨夜" else ReaderFixture.chapterBody }
        val reader = ReaderFixture.fromShelf(book).get()
        reader.showMenu()
        reader.getBinding().readMenu.binding.ivSearch.performClick()
        val started = shadowOf(reader).nextStartedActivityForResult.intent
        // The reader's start is not run for it, so the search screen is built from the recorded
        // intent. Its result intent is later fed back to the reader by hand.
        val search = Robolectric.buildActivity(SearchContentActivity::class.java, started).setup().get()
        search.binding.etSearch.setText("雨夜")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search runs off the main thread. Waiting for exactly one row also confirms that the
        // word occurs only once in the book.
        waitFor { search.adapter.itemCount == 1 }
        search.binding.recyclerView.clickRow(0)
        // Returning the search screen's result under the intent the reader started it with is what
        // makes the reader jump to the hit.
        shadowOf(reader).receiveResult(started, Activity.RESULT_OK, shadowOf(search).resultIntent)
        waitFor { reader.getBinding().tvChapterName.text.toString() == "第2章 标题2" && reader.getBinding().readView.text.contains("雨夜") }
        // The search bar's counter reads current hit over total hits, which is 1/1 here.
        assertEquals("1/1", reader.getBinding().searchMenu.binding.tvCurrentSearchInfo.text.toString())
    }

    // book info from the more sheet; edit the name and take a cover there; back in the reader, paging keeps the edit
    @Test
    fun bookInfoEditsAndReturns() {
        val book = ReaderFixture.book()
        // A search result with the same name and author supplies the single cover that the cover
        // sheet lists. Its coverUrl is what the saved book must carry as customCoverUrl at the
        // end.
        io { appDb.searchBookDao.insert(SearchBook().apply { bookUrl = "s1"; name = book.name; author = book.author; coverUrl = "http://c/1.jpg" }) }
        val reader = ReaderFixture.fromShelf(book).get()
        // The row bound as llChangeSource, which carries the label 书籍详情 in the label check further
        // down, starts BookInfoActivity for result.
        more(reader).binding.llChangeSource.performClick()
        val infoIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val info = Robolectric.buildActivity(BookInfoActivity::class.java, infoIntent).setup().get()
        waitFor { info.loaded }
        info.getBinding().tvEdit.performClick()
        val editIntent = shadowOf(info).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(BookInfoEditActivity::class.java, editIntent).setup().get()
        waitFor { edit.getBinding().etName.text.toString() == book.name }
        edit.getBinding().tvChangeCover.performClick()
        val cover = sheet<ChangeCoverDialog>(edit)
        waitFor { cover.adapter.itemCount == 1 }
        // The only cover row is picked before the rename, so a single save writes both the new
        // name and the new cover.
        cover.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.clickRow(0)
        edit.getBinding().etName.setText("改名")
        edit.getBinding().tvSave.performClick()
        // Save finishes the edit screen once the book is written. Its result then goes back to the
        // info screen by hand, the same way each start above is answered.
        waitFor { edit.isFinishing }
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        waitFor { info.getBinding().tvName.text.toString() == "改名" }
        info.getBinding().ivBack.performClick()
        // Back on the info screen sets its result code and intent, and these reach the reader
        // unchanged. The reader then reloads the renamed book into ReadAloudController.
        shadowOf(reader).receiveResult(infoIntent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        waitFor { ReadAloudController.book?.name == "改名" }
        // A tap at 0.9 of the width turns a page, and the page turn saves progress. A
        // durChapterPos above 0 shows the save has happened, and the row it wrote must still hold
        // the new name and cover.
        reader.onPageTap(0.9f)
        waitFor { io { appDb.bookDao.getBook(book.bookUrl) }.durChapterPos > 0 }
        val saved = io { appDb.bookDao.getBook(book.bookUrl) }
        assertEquals("改名" to "http://c/1.jpg", saved.name to saved.customCoverUrl)
    }

    // book info's "听书" on a TXT book reads it aloud in the reader (today's reward limit is 0: no reward video)
    @Test
    fun bookInfoListenReadsAloud() {
        val reader = ReaderFixture.fromShelf().get()
        more(reader).binding.llChangeSource.performClick()
        val infoIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val info = Robolectric.buildActivity(BookInfoActivity::class.java, infoIntent).setup().get()
        waitFor { info.loaded }
        // tvListen finishes the info screen at once. Its result makes the reader start
        // ReadAloudService with ACTION_PLAY.
        info.getBinding().tvListen.performClick()
        assertTrue(info.isFinishing)
        shadowOf(reader).receiveResult(infoIntent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertEquals(ReadAloudService.ACTION_PLAY, shadowOf(reader.application).nextStartedService.action)
        // Read aloud is the process's state: it ends with the test.
        ReadAloudController.aloud = false
    }

    // the rows are labelled; "换源" hides the menu and its sheet and opens the change-source dialog, which lists what
    // a search on the search screen found with the shelf book's name and author; a pick moves the book to it
    @Test
    fun moreSheetChangesSource() {
        // The name find书2 and author 网络作者2 match one of the three results a search for find
        // returns, so the dialog is expected to show a single row.
        val book = ReaderFixture.book().apply { name = "find书2"; author = "网络作者2" }
        io { appDb.bookDao.insert(book) }
        val search = search()
        search.getBinding().searchInput.setText("find")
        search.getBinding().tvSearch.performClick()
        // All three results must be stored before the reader opens, because the change-source
        // dialog builds its list from them.
        waitFor { search.adapter.items.size == 3 }
        val reader = ReaderFixture.fromShelf(book).get()
        val more = more(reader)
        // Each row is a ViewGroup whose first child is its label. The rows are read in the order
        // listed, so each expected label pairs with the binding at the same place.
        assertEquals(listOf("书籍详情", "换源", "目录", "添加书签", "书签", "缓存", "刷新"),
            with(more.binding) { listOf(llChangeSource, llDetail, llChapter, llBookmark, llRefresh, llAddBookmark, llDownload) }
                .map { ((it as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })
        more.binding.llDetail.performClick()
        menuHidden(reader)
        val dialog = sheet<ChangeBookSourceDialog>(reader)
        // The more sheet goes away together with the menu, so its dialog must become null before
        // the row is picked.
        waitFor { more.dialog == null }
        waitFor { dialog.adapter.itemCount == 1 }
        dialog.binding.recyclerView.clickRow(0)
        // The picked result's bookUrl becomes the reader's book, which shows the reader has moved
        // to the new source.
        waitFor { ReadAloudController.book?.bookUrl == "http://api.zhuishushenqi.com/book/find2" }
    }

    // "缓存" caches the book's chapters as the shelf's cache action does
    @Test
    fun moreSheetDownloadCaches() {
        val events = ArrayList<DownloadEvent>()
        // The observer is attached before the reader opens so that no cache_status event is
        // missed. observeForever needs no lifecycle owner.
        LiveEventBus.get<DownloadEvent>("cache_status").observeForever { events += it }
        val reader = ReaderFixture.fromShelf().get()
        // The row bound as llAddBookmark, labelled 缓存, starts caching. The wait ends only on a
        // FINISHED event for this very book.
        more(reader).binding.llAddBookmark.performClick()
        waitFor { events.any { it.status == DownloadEvent.FINISHED && it.book.bookUrl == ReadAloudController.book!!.bookUrl } }
    }

    // the bookmark row saves through BookmarkDialog; the book's bookmarks list it under its chapter, and "go read" opens there
    @Test
    fun bookmarkSavedAndReadAgain() {
        val reader = ReaderFixture.fromShelf().get()
        // One page is turned first so that pagePos moves past the start. The bookmark must record
        // that position.
        reader.onPageTap(0.9f)
        val pos = reader.getBinding().readView.pagePos
        more(reader).binding.llBookmark.performClick()
        menuHidden(reader)
        val dialog = sheet<BookmarkDialog>(reader).requireView()
        dialog.findViewById<TextView>(R.id.edit_content)!!.text = "笔记"
        dialog.tap(R.id.tv_save)
        // On each loop the bookmarks are read from the first emission of the flow, until the note
        // appears with the same chapterPos as the page.
        waitFor { runBlocking { appDb.bookmarkDao.flowAll().first() }.any { it.content == "笔记" && it.chapterPos == pos } }
        reader.onPageTap(0.9f)
        // The row bound as llRefresh, labelled 书签, starts AllBookmarkActivity, which is then built
        // from the recorded intent.
        more(reader).binding.llRefresh.performClick()
        menuHidden(reader)
        val list = Robolectric.buildActivity(AllBookmarkActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        waitFor { list.adapter.items.any { it.content == "笔记" } }
        val row = list.adapter.items.indexOfFirst { it.content == "笔记" }
        // The list has no window here. Measuring and laying it out, scrolling to the row and
        // laying it out again creates the row's view holder.
        list.getBinding().recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920); scrollToPosition(row); layout(0, 0, 1080, 1920) }
        val view = list.getBinding().recyclerView.findViewHolderForAdapterPosition(row)!!.itemView
        // The page turned earlier is still in the first chapter, so the bookmark is listed under
        // 第1章 标题1.
        assertEquals("第1章 标题1", view.findViewById<TextView>(R.id.tv_chapter_name)!!.text.toString())
        view.tap(R.id.ll_content)
        val detail = Robolectric.buildActivity(BookmarkDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        list.getBinding().ivBack.performClick()
        // Back finishes the list, while the detail screen already built from it stays usable for
        // the next steps.
        assertTrue(list.isFinishing)
        detail.binding.goRead.performClick()
        var go: Intent? = null
        // The started-for-result queue holds earlier starts too: the reader's intent is the one that opens a chapter.
        waitFor { go = shadowOf(detail).nextStartedActivityForResult?.intent?.takeIf { it.hasExtra("openChapter") }; go != null }
        // Clearing the book makes the new reader load the book from scratch. The wait then
        // requires its chapterPos to equal the bookmarked pos.
        ReadAloudController.book = null
        Robolectric.buildActivity(ReadBookActivity::class.java, go).setup()
        waitFor { ReadAloudController.speech != null && ReadAloudController.chapterPos == pos }
        detail.binding.ivBack.performClick()
        assertTrue(detail.isFinishing)
    }

    /** The chapter list, opened from the reader's menu, once it shows the book's three chapters. */
    private fun chapterList(): ChapterListFragment {
        val reader = ReaderFixture.fromShelf().get()
        reader.getBinding().readMenu.binding.llCatalog.performClick()
        // The catalog row starts TocActivity for result. Its first fragment is the chapter list,
        // which is ready once it holds three rows.
        val toc = Robolectric.buildActivity(TocActivity::class.java, shadowOf(reader).nextStartedActivityForResult.intent).setup().get()
        return (toc.supportFragmentManager.fragments.first() as ChapterListFragment).also { list -> waitFor { list.adapter.itemCount == 3 } }
    }

    // the chapter list's order, search open/clear/close and back buttons
    @Test
    fun chapterListButtons() {
        val list = chapterList()
        val toc = list.activity as TocActivity
        // The order button reverses the list, so chapter 3 comes first.
        toc.binding.ivOrder.performClick()
        assertEquals("第3章 标题3", list.adapter.getItem(0)!!.title)
        toc.binding.ivSearch.performClick()
        assertEquals(View.VISIBLE, toc.binding.llSearchBook.visibility)
        toc.binding.searchInput.setText("章")
        toc.binding.ivClear.performClick()
        // The clear button empties the search text but leaves the search bar open. Only close
        // hides it.
        assertEquals("", toc.binding.searchInput.text.toString())
        toc.binding.ivClose.performClick()
        assertEquals(View.GONE, toc.binding.llSearchBook.visibility)
        toc.binding.ivBack.performClick()
        assertTrue(toc.isFinishing)
    }

    // the search box keeps the chapters whose title holds its text, a reverse keeps the filter, clearing shows all
    // (reversed) again, and a filtered row returns its chapter's own index
    @Test
    fun chapterListSearchFilters() {
        val list = chapterList()
        val toc = list.activity as TocActivity
        toc.binding.ivSearch.performClick()
        toc.binding.searchInput.setText("标题2")
        assertEquals(listOf("第2章 标题2"), list.adapter.items.map { it.title })
        // Reversing the order while a filter is set still leaves one row. Clearing the search then
        // shows all three chapters, still in reversed order.
        toc.binding.ivOrder.performClick()
        assertEquals(1, list.adapter.itemCount)
        toc.binding.ivClear.performClick()
        assertEquals(listOf("第3章 标题3", "第2章 标题2", "第1章 标题1"), list.adapter.items.map { it.title })
        toc.binding.searchInput.setText("标题2")
        // The returned index is the chapter's own index, 1 for 第2章, and not the row's position 0
        // in the filtered list.
        list.binding.recyclerView.clickRow(0)
        assertEquals(1, shadowOf(toc).resultIntent.getIntExtra("index", -1))
    }

    // progress "next chapter", read aloud's "next chapter" and its rate lock, light's follow-system and its lock
    @Test
    fun readerSheetButtons() {
        val reader = ReaderFixture.fromShelf().get()
        val menu = reader.getBinding().readMenu.binding
        menu.llProgress.performClick()
        // The progress sheet's next button moves the reader from chapter 1 to chapter 2.
        sheet<ReadProgressDialog>(reader).binding.tvNext.performClick()
        waitFor { reader.getBinding().tvChapterName.text.toString() == "第2章 标题2" }
        menu.llAloud.performClick()
        val aloud = sheet<ReadAloudDialog>(reader)
        // Turning on follow-system rate locks the rate. Tapping the lock then only shows the toast
        // checked below.
        aloud.binding.tvFollowSys.performClick()
        aloud.binding.tvSpeedForbidden.performClick()
        assertEquals("请先取消语速跟随系统", ShadowToast.getTextOfLatestToast())
        aloud.binding.tvNextChapter.performClick()
        // The read-aloud sheet's next chapter does two things: it moves the reader to chapter 3
        // and it closes the sheet.
        waitFor { reader.getBinding().tvChapterName.text.toString() == "第3章 标题3" && reader.supportFragmentManager.fragments.none { it is ReadAloudDialog } }
        menu.llLight.performClick()
        val light = sheet<ReadLightDialog>(reader)
        // llLight toggles follow-system brightness. The first click shows tvAnForbidden and locks
        // the slider, and the second click hides it again.
        light.binding.llLight.performClick()
        assertEquals(View.VISIBLE, light.binding.tvAnForbidden.visibility)
        light.binding.tvLiangForbidden.performClick()
        assertEquals("请先取消跟随系统", ShadowToast.getTextOfLatestToast())
        light.binding.llLight.performClick()
        assertEquals(View.GONE, light.binding.tvAnForbidden.visibility)
    }

    // the audio player's chapter list (a pick plays it), speed, book info (button and title) and back
    @Test
    fun audioPlayerButtons() {
        // A book with type 1 whose chapter points at an mp3 file URI. The intent from tapping it
        // on the shelf is used to build AudioPlayActivity.
        val book = Book().apply { bookUrl = Uri.fromFile(File.createTempFile("audio", ".mp3")).toString(); name = "听的书"; type = 1 }
        val chapter = BookChapter().apply { bookUrl = book.bookUrl; index = 1; url = Uri.fromFile(File.createTempFile("ch1", ".mp3")).toString() }
        io { appDb.bookDao.insert(book); appDb.bookChapterDao.insert(chapter) }
        val audio = Robolectric.buildActivity(AudioPlayActivity::class.java, ReaderFixture.shelfTap(book)).setup().get()
        waitFor { audio.getBinding().tvTitle.text.toString() == "听的书" }
        audio.getBinding().tvToc.performClick()
        val toc = shadowOf(audio).nextStartedActivityForResult.intent
        assertEquals(TocActivity::class.java.name, toc.component!!.className)
        // Answering the TOC start with index 1 must make that chapter's file URI the player's
        // current media item.
        shadowOf(audio).receiveResult(toc, Activity.RESULT_OK, Intent().putExtra("index", 1))
        waitFor { AudioPlayController.book?.durChapterIndex == 1 && AudioPlayController.status == 1 }
        assertEquals(chapter.url, AudioPlayController.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        audio.getBinding().tvSpeed.performClick()
        // A single speed tap sets the playback speed to 2.
        assertEquals(2f, AudioPlayController.player!!.playbackParameters.speed)
        // The player is released before the remaining checks. Both the info button and the title
        // start BookInfoActivity for result.
        AudioPlayController.player!!.release()
        for (view in listOf(audio.getBinding().tvInfo, audio.getBinding().tvTitle)) {
            view.performClick()
            assertEquals(BookInfoActivity::class.java.name, shadowOf(audio).nextStartedActivityForResult.intent.component!!.className)
        }
        // Back finishes the audio player.
        audio.getBinding().ivBack.performClick()
        assertTrue(audio.isFinishing)
    }
}
