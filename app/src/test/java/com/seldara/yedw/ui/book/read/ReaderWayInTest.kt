/*
 * These Robolectric tests walk the reader the way a user reaches it: TXT files are written to
 * external storage, imported, and shown on the main activity's shelf. A tap on a shelf row starts
 * ReadBookActivity, which is built from the intent that tap produced. From the reader the tests go
 * into the TOC, read-aloud, history and replace-rule screens. Activities started for a result are
 * built by hand, and their results are handed back with receiveResult. The tests share the `main`
 * controller, which start() assigns, so start() must run before openFromShelf() or before any use
 * of main.
 */
package com.seldara.yedw.ui.book.read

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import com.seldara.yedw.ServerTest
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.service.ReadAloudService
import com.seldara.yedw.ui.about.ReadRecordActivity
import com.seldara.yedw.ui.book.clickRow
import com.seldara.yedw.ui.book.local.ImportBookActivity
import com.seldara.yedw.ui.book.local.ImportBookViewModel
import com.seldara.yedw.ui.book.read.ReaderFixture.io
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.toc.ChapterListFragment
import com.seldara.yedw.ui.book.toc.TocActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity
import com.yystv.www.R
import dialogs.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import reader.ReadAloudController
import java.io.File
import java.time.Duration

/** The reader as a person reaches it: TXT files imported from the my page, opened from the shelf. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderWayInTest : ServerTest() {
    /**
     * Assigned only by start(). Reading it before start() has run throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Runs before every test and empties every table, so books, reading records and replace rules
     * from one test never show up in the next.
     */
    @Before
    fun clear() = io { appDb.clearAllTables() }

    /** A TXT file of three chapters whose text names [tag]. */
    private fun txt(tag: String) = File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "$tag.txt").apply {
        // The file is built from three chapters. Each chapter is a heading line followed by 60
        // paragraph lines. For tag "甲", chapter 2 begins "第2章 甲2" and its first paragraph begins
        // "甲第2章第1段". That makes 3 × 61 = 183 lines in all. A chapter therefore runs past one page,
        // which eachBookOpensAtItsOwnPlace needs when it expects page index 1.
        writeText((1..3).joinToString("\n") { c -> "第${c}章 $tag$c\n" + (1..60).joinToString("\n") { "${tag}第${c}章第${it}段，用来填满一页又一页。" } })
    }

    /**
     * Called with no tags, nothing is imported and only the main activity is set up, as
     * importedBooksRead does.
     */
    private fun start(vararg tags: String) {
        // Each tag's file is written and passed as a file URI string. The import happens before
        // MainActivity is built, so the shelf already has the books to list.
        io { ImportBookViewModel.importBooks(tags.map { Uri.fromFile(txt(it)).toString() }) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Taps the shelf row of the book [name] and follows into the reader it starts, once its chapter shows. */
    private fun openFromShelf(name: String): ActivityController<ReadBookActivity> {
        // Looks the fragment up afresh on every call, because on the first polls it may not be
        // attached yet.
        fun shelf() = main.get().supportFragmentManager.fragments.filterIsInstance<BooksFragment>().firstOrNull()
        // The shelf names a book without the ".txt" extension, unlike the import list in
        // importedBooksRead.
        waitFor { shelf()?.bookAdapter?.items.orEmpty().any { it.name == name } }
        val shelf = shelf()!!
        shelf.binding.rvBookshelf.clickRow(shelf.bookAdapter.items.indexOfFirst { it.name == name })
        // nextStartedActivity pops the intent that the row tap queued, so each call consumes
        // exactly one start.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Waits on both conditions because the controller's book and the page text are filled in
        // separately. Text alone could still belong to the book opened before.
        waitFor { ReadAloudController.book?.name == name && reader.get().getBinding().readView.text.isNotEmpty() }
        return reader
    }

    /**
     * Sends a single ACTION_UP at x = width × fraction, halfway down the view. The tests use 0.5
     * to open the menu and 0.9 to turn to the next page.
     */
    private fun ReadBookActivity.tapPage(fraction: Float) = getBinding().readView.run {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, width * fraction, height / 2f, 0))
    }

    /**
     * Pairs the chapter title with the page index, so one equality check covers the whole reading
     * position.
     */
    private fun ReadBookActivity.page() = getBinding().tvChapterName.text.toString() to getBinding().readView.pageIndex

    // the my page's import row opens the import; the two TXT files put on the shelf read in the reader
    @Test
    fun importedBooksRead() {
        // The files are only written, not imported, so the import screen has them to list.
        txt("甲"); txt("乙")
        start()
        main.get().findViewById<View>(R.id.tab_my)!!.performClick()
        idle()
        main.get().findViewById<View>(R.id.ll_import_book)!!.performClick()
        // Consumes the intent the import row started, so ImportBookActivity opens on the same app
        // state.
        val import = Robolectric.buildActivity(ImportBookActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The import list shows file names with their extension, unlike the shelf.
        waitFor { import.adapter.items.map { it.name }.containsAll(listOf("甲.txt", "乙.txt")) }
        import.getBinding().tvSelectAll.performClick()
        import.getBinding().tvAddShelf.performClick()
        main.get().findViewById<View>(R.id.tab_bookshelf)!!.performClick()
        val reader = openFromShelf("乙").get()
        // "第1章 乙1" is the chapter-1 heading that txt("乙") wrote.
        assertEquals("第1章 乙1", reader.page().first)
        assertTrue(reader.getBinding().readView.text.contains("乙第1章第1段"))
    }

    // pages, a chapter picked in the TOC; another book shows its own text; the first opens again where it was left
    @Test
    fun eachBookOpensAtItsOwnPlace() {
        start("甲", "乙")
        val first = openFromShelf("甲")
        val reader = first.get()
        // A tap at the centre opens the menu, which holds the catalog row.
        reader.tapPage(0.5f)
        reader.findViewById<View>(R.id.ll_catalog)!!.performClick()
        // The intent is kept because the TOC's result has to be delivered against this same
        // request.
        val tocIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val chapters = toc.supportFragmentManager.fragments.first() as ChapterListFragment
        waitFor { chapters.adapter.itemCount == 3 }
        // Row 1 is the second chapter, hence the title "第2章 甲2" the test waits for.
        chapters.binding.recyclerView.clickRow(1)
        // The TOC's result intent is passed back to the reader by hand, since the two activities
        // were built separately.
        shadowOf(reader).receiveResult(tocIntent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        waitFor { reader.page().first == "第2章 甲2" }
        reader.tapPage(0.9f)
        // The first reader is torn down before the next book opens, so its place is what the later
        // reopen has to restore.
        first.pause().stop().destroy()
        val other = openFromShelf("乙")
        // A book never opened starts at chapter 1, page 0, whatever the other book's place.
        assertEquals("第1章 乙1" to 0, other.get().page())
        assertTrue(other.get().getBinding().readView.text.contains("乙第1章"))
        other.pause().stop().destroy()
        val again = openFromShelf("甲").get()
        waitFor { again.page() == ("第2章 甲2" to 1) }
        assertTrue(again.getBinding().readView.text.contains("甲第2章"))
    }

    // the read-aloud panel plays, stops, and plays again
    @Test
    fun readAloudPlaysAgainAfterStop() {
        start("甲")
        val reader = openFromShelf("甲").get()
        // Put into the unlocked state before the panel is used. Only that path is exercised here.
        ReadAloudController.setRewardUnlocked(true)
        // Two rounds show that play still works after a stop.
        repeat(2) {
            reader.tapPage(0.5f)
            reader.findViewById<View>(R.id.ll_aloud)!!.performClick()
            val panel = ReaderFixture.sheet<ReadAloudDialog>(reader)
            panel.binding.tvPlay.performClick()
            // nextStartedService pops one started intent, so each round checks its own play
            // request.
            assertEquals(ReadAloudService.ACTION_PLAY, shadowOf(app).nextStartedService.action)
            panel.binding.tvStop.performClick()
            assertEquals(ReadAloudService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            // Waits for the panel to leave before the next round opens a fresh one.
            waitFor { !panel.isAdded }
        }
    }

    // the time spent in the reader shows in the history (from the my page); clear empties it, back closes
    @Test
    fun historyShowsReadingTime() {
        start("甲")
        val reader = openFromShelf("甲")
        // Moves the main looper's clock 90 s forward while the reader is open. 90 000 ms / 60 000
        // gives 1 by integer division. Any time from 60 s to just under 120 s would also give 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // The reader is destroyed before the history opens, the order the recorded time is
        // expected in.
        reader.pause().stop().destroy()
        main.get().findViewById<View>(R.id.tab_my)!!.performClick()
        idle()
        main.get().findViewById<View>(R.id.ll_history)!!.performClick()
        val history = Robolectric.buildActivity(ReadRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { history.recordAdapter.value.itemCount == 1 }
        // readTime is in milliseconds, and dividing by 60 000 gives whole minutes.
        assertEquals("甲" to 1L, history.recordAdapter.value.getItem(0)!!.run { bookName to readTime / 60000 })
        history.findViewById<View>(R.id.tv_clear)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).tvPositive.performClick()
        waitFor { history.recordAdapter.value.itemCount == 0 }
        history.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(history.isFinishing)
    }

    // an enabled rule changes the text; the rules open from the reader, and an edited rule (OK) reloads the chapter
    @Test
    fun replaceRulesChangeTheText() {
        // The rule is inserted before the import, so the very first page is already shown with 段
        // replaced by 节.
        io { appDb.replaceRuleDao.insert(ReplaceRule().apply { id = 1; name = "r"; pattern = "段"; replacement = "节" }) }
        start("甲")
        val reader = openFromShelf("甲").get()
        // Both checks are needed: the replacement must appear, and no 段 may remain anywhere on the
        // page.
        assertTrue(reader.getBinding().readView.text.contains("甲第1章第1节") && !reader.getBinding().readView.text.contains("段"))
        reader.tapPage(0.5f)
        // The rules button sits in the menu that the centre tap opened.
        reader.findViewById<View>(R.id.tv_replace_rule)!!.performClick()
        val rulesIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val rules = Robolectric.buildActivity(ReplaceRuleActivity::class.java, rulesIntent).setup().get()
        waitFor { rules.viewModel.rules.value?.size == 1 }
        // Row 0 is the only rule, and its tap starts the editor for a result.
        rules.getBinding().recyclerView.clickRow(0)
        val editIntent = shadowOf(rules).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(ReplaceEditActivity::class.java, editIntent).setup().get()
        waitFor { edit.getBinding().patternInput.text.toString() == "段" }
        // The pattern now matches 页 instead of 段, with the replacement still 节.
        edit.getBinding().patternInput.setText("页")
        edit.getBinding().tvSave.performClick()
        waitFor { edit.isFinishing }
        // The editor's own result code is forwarded, and ReplaceRuleActivity in turn sets
        // RESULT_OK for the reader.
        shadowOf(rules).receiveResult(editIntent, shadowOf(edit).resultCode, null)
        assertEquals(Activity.RESULT_OK, shadowOf(rules).resultCode)
        shadowOf(reader).receiveResult(rulesIntent, Activity.RESULT_OK, null)
        // After the reload, 段 is back in the text and 页 has become 节. "甲第1章第1段，用来填满一页又一页" turns
        // into "…第1段，用来填满一节又一节".
        waitFor { reader.getBinding().readView.text.contains("第1段，用来填满一节又一节") }
        assertFalse(reader.getBinding().readView.text.contains("页"))
    }
}
