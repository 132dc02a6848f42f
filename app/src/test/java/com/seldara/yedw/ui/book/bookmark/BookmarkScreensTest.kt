/*
 * Robolectric tests for the bookmark screens: the list of all bookmarks with its check mode and
 * deletion, the detail editor, and the bookmark dialog shown over the reader. Every test starts
 * from empty tables and seeds bookmarks built by mark() through io. The tests compare freshly
 * built marks with what the screens hold using assertEquals, so they rely on Bookmark equality
 * over the fields mark() sets. After a screen changes state the list is laid out again, so that
 * getChildAt can reach row views by index.
 */
package com.seldara.yedw.ui.book.bookmark

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.ui.book.io
import com.seldara.yedw.ui.book.tap
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.waitUntil
import com.yystv.www.R
import dialogs.ConfirmDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookmarkScreensTest {
    /**
     * Only time, book and note vary between calls, so two calls with the same arguments give equal
     * bookmarks.
     */
    private fun mark(time: Long, book: String = "书", note: String = "") = Bookmark().apply {
        this.time = time; bookName = book; bookAuthor = "作者"; chapterIndex = 2; chapterPos = 30; bookText = "引文"; content = note
    }

    /**
     * runBlocking takes the flow's first emission, which gives the bookmarks currently stored.
     */
    private fun bookmarks() = runBlocking { appDb.bookmarkDao.flowAll().first() }

    @Before
    fun clear() = io { appDb.clearAllTables() }

    /**
     * The method waits until the adapter holds count items, then lays the list out so the rows
     * exist as child views.
     */
    private fun allBookmarks(count: Int, intent: Intent? = null): AllBookmarkActivity {
        val activity = Robolectric.buildActivity(AllBookmarkActivity::class.java, intent).setup().get()
        waitUntil { activity.adapter.itemCount == count }
        activity.getBinding().recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        return activity
    }

    // the delete button asks (app.adinfo.ui.ClickDispatcher kind 5)
    private fun confirmDialog(activity: AllBookmarkActivity): ConfirmDialog {
        // The dialog is fetched as the latest one shown, so it must be opened by this click.
        activity.getBinding().tvDelete.performClick()
        return ShadowDialog.getLatestDialog() as ConfirmDialog
    }

    /**
     * After layout, child index i is the row at visible position i.
     */
    private fun row(activity: AllBookmarkActivity, i: Int) = activity.getBinding().recyclerView.getChildAt(i)

    // check mode, check a row, delete the checked after confirmation
    @Test
    fun deletesCheckedBookmarksAfterConfirmation() {
        io { appDb.bookmarkDao.insert(mark(1), mark(2)) }
        val activity = allBookmarks(2)
        // enter check mode (app.ui.click3.ClickHandler kind 3)
        activity.getBinding().tvEdit.performClick()
        assertEquals(View.VISIBLE, activity.getBinding().llBottom.visibility)
        // Entering check mode rebinds the rows, so the list is laid out again before a row is
        // tapped.
        activity.getBinding().recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // In check mode, tapping a row's content checks that bookmark instead of opening it.
        row(activity, 0).tap(R.id.ll_content)
        assertEquals(setOf(mark(1)), activity.adapter.checkedBookmarks)
        confirmDialog(activity).tvPositive.performClick()
        // Deleting the one checked bookmark leaves one of the two; after the delete the screen
        // drops the bottom bar and leaves check mode.
        waitUntil { bookmarks().size == 1 }
        assertEquals(View.GONE, activity.getBinding().llBottom.visibility)
        assertEquals(false, activity.adapter.checkMode)
    }

    // cancel keeps the checked bookmarks
    @Test
    fun cancelKeepsBookmarks() {
        io { appDb.bookmarkDao.insert(mark(1)) }
        val activity = allBookmarks(1)
        // The set is filled directly, without entering check mode, so this checks only the
        // dialog's negative path.
        activity.adapter.checkedBookmarks.add(mark(1))
        val dialog = confirmDialog(activity)
        dialog.tvNegative.performClick()
        assertTrue(!dialog.isShowing)
        assertEquals(1, activity.adapter.itemCount)
    }

    // select all (app.adinfo.ui.ClickDispatcher5 kind 4) checks every row, again clears; cancel
    // (app.ui.action.ActionClickListener kind 1) leaves check mode
    @Test
    fun selectAllAndLeaveCheckMode() {
        io { appDb.bookmarkDao.insert(mark(1), mark(2)) }
        val activity = allBookmarks(2)
        activity.getBinding().tvEdit.performClick()
        // The first select-all checks both rows and the second clears them all again.
        activity.getBinding().ivSelectAll.performClick()
        assertEquals(setOf(mark(1), mark(2)), activity.adapter.checkedBookmarks)
        activity.getBinding().ivSelectAll.performClick()
        assertTrue(activity.adapter.checkedBookmarks.isEmpty())
        activity.getBinding().tvCancel.performClick()
        assertEquals(false, activity.adapter.checkMode)
        assertEquals(View.GONE, activity.getBinding().llBottom.visibility)
    }

    // outside check mode a row opens the detail; the delete menu deletes one
    @Test
    fun rowOpensDetailAndMenuDeletesOne() {
        io { appDb.bookmarkDao.insert(mark(1), mark(2)) }
        val activity = allBookmarks(2)
        // Outside check mode, tapping a row opens the detail screen and passes that row's bookmark
        // under "key"; the test expects row 1 to hold mark(2).
        row(activity, 1).tap(R.id.ll_content)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookmarkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(mark(2), next.getParcelableExtra<Bookmark>("key"))
        // The row's delete button removes that bookmark right away, with no confirmation dialog.
        row(activity, 0).tap(R.id.fl_delete)
        waitUntil { activity.adapter.items == listOf(mark(2)) }
    }

    // one book's bookmarks, kept current
    @Test
    fun oneBooksBookmarksStayCurrent() {
        io { appDb.bookmarkDao.insert(mark(1), mark(2, book = "别的书")) }
        // The name and author extras limit the list to that book, so the other book's bookmark is
        // left out.
        val activity = allBookmarks(1, Intent().putExtra("name", "书").putExtra("author", "作者"))
        // The bookmark is added after the screen is open, and the count rising to 2 shows that the
        // list follows the database.
        io { appDb.bookmarkDao.insert(mark(3)) }
        waitUntil { activity.adapter.itemCount == 2 }
    }

    /**
     * The stored bookmark and the one passed in the intent are built from the same values; editPos
     * 0 goes with it.
     */
    private fun detail(): BookmarkDetailActivity {
        io { appDb.bookmarkDao.insert(mark(5, note = "旧")) }
        val intent = Intent().putExtra("key", mark(5, note = "旧")).putExtra("editPos", 0)
        return Robolectric.buildActivity(BookmarkDetailActivity::class.java, intent).setup().get()
    }

    // the detail shows the bookmark; save writes the note and closes
    @Test
    fun detailSavesNoteAndCloses() {
        val activity = detail()
        assertEquals("书", activity.binding.tvTitle.text.toString())
        activity.binding.editContent.setText("新的")
        activity.binding.ivSave.performClick()
        // Saving may finish after background work, so the test waits for the screen to close
        // before reading the database.
        waitUntil { activity.isFinishing }
        val saved = bookmarks()
        assertEquals("新的", saved.single().content)
    }

    private fun dialog(editPos: Int): BookmarkDialog {
        io { appDb.bookmarkDao.insert(mark(9)) }
        val host = Robolectric.buildActivity(ReadBookActivity::class.java).setup().get() as FragmentActivity
        val dialog = BookmarkDialog()
        // The dialog reads its bookmark and editPos from these arguments.
        dialog.arguments = android.os.Bundle().apply { putParcelable("bookmark", mark(9)); putInt("editPos", editPos) }
        dialog.show(host.supportFragmentManager, "bookmark")
        // Idling the main looper lets the fragment transaction run, so that requireView() works.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    // a listed bookmark can be deleted from the dialog; cancel only closes
    @Test
    fun bookmarkDialogDeletesOrCancels() {
        val dialog = dialog(0)
        dialog.requireView().tap(R.id.tv_footer_left)
        // dialog becomes null once the DialogFragment has been dismissed.
        waitUntil { dialog.dialog == null }
        assertTrue(bookmarks().isEmpty())
        // The second call stores mark(9) again, so there is one bookmark that cancel must leave
        // alone.
        val other = dialog(0)
        other.requireView().tap(R.id.btn_cancel)
        waitUntil { other.dialog == null }
        assertEquals(1, bookmarks().size)
    }
}
