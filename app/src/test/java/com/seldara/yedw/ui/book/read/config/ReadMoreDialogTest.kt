package com.seldara.yedw.ui.book.read.config

import android.os.Looper
import android.view.Gravity
import com.seldara.yedw.base.TestBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadMoreDialogTest {
    // J-APPUI1-30: the "more" sheet sits at the bottom, each row calls its own action, and the sheet stays open
    @Test
    fun rowsCallTheirActionsAndTheSheetStaysOpen() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = ReadMoreDialog(object : ReadMoreDialog.ReadMoreItemClickListener {
            override fun onChangeSource() { calls += "source" }
            override fun onDetail() { calls += "detail" }
            override fun onChapterList() { calls += "chapters" }
            override fun onBookmarkList() { calls += "bookmarks" }
            override fun onRefresh() { calls += "refresh" }
            override fun onAddBookmark() { calls += "add" }
            override fun onDownload() { calls += "download" }
            override fun onClick() { calls += "click" }
        })
        dialog.show(activity.supportFragmentManager, "more")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Gravity.BOTTOM, dialog.dialog!!.window!!.attributes.gravity)

        dialog.binding.llChapter.performClick()
        dialog.binding.llAddBookmark.performClick()
        assertEquals(listOf("chapters", "add"), calls)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
