/*
 * Checks that BookmarkDecoration's onDraw and onDrawOver cope with a RecyclerView that has no
 * adapter and no rows, using a fresh State and a Canvas with no bitmap.
 */
package com.seldara.yedw.ui.book.bookmark

import android.app.Activity
import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkDecorationTest {
    // on an empty bookmark list the decoration draws nothing and does not fail
    @Test
    fun emptyListDrawsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        val decoration = BookmarkDecoration()
        rv.addItemDecoration(decoration)
        val state = RecyclerView.State()
        // There is no assertion; the test passes as long as neither draw call throws.
        decoration.onDraw(Canvas(), rv, state)
        decoration.onDrawOver(Canvas(), rv, state)
    }
}
