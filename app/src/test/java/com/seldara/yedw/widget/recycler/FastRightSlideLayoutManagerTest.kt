/*
 * Robolectric tests for FastRightSlideLayoutManager in a bare Activity. An adapter of fixed 200 by
 * 100 views is laid out in a 400 by 100 RecyclerView, and every onPageChange value is recorded in
 * a list. The first test checks that the first layout reports page 0 and that scrolling one card
 * width reports page 1. The second checks that an empty adapter attaches no child views.
 */
package com.seldara.yedw.widget.recycler

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FastRightSlideLayoutManagerTest {

    /**
     * Every item is a plain View with fixed 200 by 100 layout params and nothing to bind, so only
     * the item count varies.
     */
    private class Cards(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(200, 100)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    /**
     * Measures with EXACTLY specs and lays out at 400 by 100, the width of two cards, so the
     * manager places its children at once.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 100)
    }

    // the cards are stacked from the first one, and a swipe of one card width
    // brings the next card to the front and reports its page
    @Test
    fun cardsStackAndASwipeReportsTheNextPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pages = mutableListOf<Int>()
        val rv = RecyclerView(activity)
        rv.layoutManager = FastRightSlideLayoutManager(onPageChange = { pages += it })
        rv.adapter = Cards(5)
        activity.setContentView(rv)
        layOut(rv)
        // At least two cards are attached, and the first layout reports page 0 exactly once.
        assertTrue(rv.childCount >= 2)
        assertEquals(listOf(0), pages)

        // Scrolling 200 px matches one card's width. The relayout must then add page 1 without
        // repeating page 0.
        rv.scrollBy(200, 0)
        layOut(rv)
        assertEquals(listOf(0, 1), pages)
    }

    // an empty list lays out no card
    @Test
    fun emptyListLaysOutNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = FastRightSlideLayoutManager()
        rv.adapter = Cards(0)
        activity.setContentView(rv)
        layOut(rv)
        assertEquals(0, rv.childCount)
    }
}
