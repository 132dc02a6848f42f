/*
 * Drives several list adapters inside a real RecyclerView hosted by a Robolectric activity and
 * checks what their rows show and what a tap hands to the click callback. show() attaches the
 * adapter and runs lay(), a fixed 480×2000 measure and layout pass, so that row() can fetch bound
 * holders by adapter position. The ImageAdapter test skips the RecyclerView and calls
 * onCreateHolder and onBindView directly. The group test wires a SourceGroupAdapter to a
 * MessageDialog through GroupListener, so a single click updates the state of both.
 */
package com.seldara.yedw.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.bean.BannerBean
import com.seldara.yedw.data.bean.CustomBookBean
import com.seldara.yedw.data.bean.TreeSourceBean
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.ui.holder.AdViewHolder
import com.yystv.www.R
import dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The list is set as the activity's content before layout so its rows are inflated and bound;
     * without a layout pass there are no holders for row() to find.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv)
        lay(rv)
        return rv
    }

    /**
     * EXACTLY specs give the list a fixed 480×2000 size, tall enough for every row these tests use
     * to be laid out at once.
     */
    private fun lay(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
    }

    /**
     * The !! fails fast when the position has not been laid out.
     */
    private fun row(rv: RecyclerView, pos: Int) = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    // the current number is highlighted, the others are not, and a tap reports the row's number
    @Test
    fun numberListHighlightsTheCurrentNumberAndReportsATap() {
        // The current value 16 is at index 1, so row 1 is expected to carry the highlight colour
        // and row 0 the plain title colour.
        val adapter = NumAdapter(activity, listOf(8, 16, 24), 16)
        var picked = -1
        adapter.setOnClick { picked = it }
        val rv = show(adapter)
        val title = { pos: Int -> row(rv, pos).findViewById<TextView>(R.id.tv_like_title)!! }
        assertEquals("16", title(1).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.color_main_bottom_select), title(1).currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.text_title), title(0).currentTextColor)
        // Row 2 holds 24; the callback receives the row's number, not its position.
        row(rv, 2).performClick()
        assertEquals(24, picked)
    }

    // its list: titles shown, the first row tagged "new", a tap hands on the row's book
    @Test
    fun recommendRowsShowTitlesAndHandOnTheTappedBook() {
        val books = arrayListOf(CustomBookBean(title = "A"), CustomBookBean(title = "B"))
        // This adapter is given a FragmentActivity, so one is built here rather than reusing the
        // plain activity field.
        val adapter = TuiJianAdapter(
            Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get(), books)
        var tapped: CustomBookBean? = null
        adapter.setOnClick { tapped = it }
        val rv = show(adapter)
        assertEquals("B", row(rv, 1).findViewById<TextView>(R.id.tv_like_title)!!.text.toString())
        // createdFromResId on the background's shadow tells which drawable resource the background
        // was built from: ic_hot_new for the first row, ic_hot_rightyuan for the others.
        assertEquals(R.drawable.ic_hot_new,
            shadowOf(row(rv, 0).findViewById<View>(R.id.iv_tj)!!.background).createdFromResId)
        assertEquals(R.drawable.ic_hot_rightyuan,
            shadowOf(row(rv, 1).findViewById<View>(R.id.iv_tj)!!.background).createdFromResId)
        row(rv, 1).performClick()
        assertSame(books[1], tapped)
    }

    // the recommend dialog's rows show titles, and a tap hands on the row's book
    @Test
    fun dialogRowsShowTitlesAndHandOnTheTappedBook() {
        val books = listOf(CustomBookBean(title = "X"), CustomBookBean(title = "Y"))
        val adapter = TuiJianDialogAdapter(activity, books)
        var tapped: CustomBookBean? = null
        adapter.setOnClick { tapped = it }
        val rv = show(adapter)
        assertEquals("X", row(rv, 0).findViewById<TextView>(R.id.tv_like_title)!!.text.toString())
        row(rv, 0).performClick()
        assertSame(books[0], tapped)
    }

    // an ad slide places the bean's ad view once, however often it is bound
    @Test
    fun adSlidePlacesTheAdViewOnce() {
        val adView = View(activity)
        val ad = BannerBean(null, null, adView, 1)
        // The adapter's no-argument constructor is not public, so it is reached by reflection with
        // isAccessible switched on.
        val adapter = ImageAdapter::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        adapter.setDatas(listOf(BannerBean("http://res.example/a.webp", null, null, 0), ad))
        val parent = FrameLayout(activity)
        // The test expects view type 1 at position 2 and then creates the holder for that type.
        assertEquals(1, adapter.getItemViewType(2))
        val holder = adapter.onCreateHolder(parent, 1) as AdViewHolder
        // Binding the same holder twice checks that a rebind does not add the ad view to the
        // container a second time; the container must end with exactly that one child.
        adapter.onBindView(holder, ad, 1, 2)
        adapter.onBindView(holder, ad, 1, 2)
        assertEquals(1, holder.adContainer.childCount)
        assertSame(adView, holder.adContainer.getChildAt(0))
    }

    // an expanded group lists its sources, a row tap folds it, and a check hands the group to the dialog
    @Test
    fun groupListExpandsFoldsAndChecksAGroup() {
        // Group A starts expanded with two sources and B starts folded, with "B" as the selected
        // group.
        val a = TreeSourceBean("A", listOf(BookSource("s1"), BookSource("s2"))).apply { isExpand = true }
        val b = TreeSourceBean("B", listOf(BookSource("s3")))
        val adapter = SourceGroupAdapter(activity, arrayListOf(a, b), "B")
        val dialog = MessageDialog(activity, listOf(a, b), emptyList<Any>(), "B")
        dialog.groupAdapter = adapter
        adapter.setOnClick(MessageDialog.GroupListener(dialog))
        val rv = show(adapter)
        // The expected count of 4 is A's header plus its 2 sources plus B's header; the view types
        // 0 and 1 mark group rows and source rows.
        assertEquals(4, adapter.itemCount)
        assertEquals(listOf(0, 1, 1, 0), (0..3).map { adapter.getItemViewType(it) })
        assertEquals("s2", row(rv, 2).findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // The check icon on A's row makes A current in both the dialog and the adapter, which
        // shows that GroupListener links the two.
        row(rv, 0).findViewById<View>(R.id.iv_check)!!.performClick()
        assertEquals("A", dialog.currentGroup)
        assertEquals("A", adapter.selectedGroup)

        // The list is laid out again so that a bound holder exists at position 0 after the check's
        // update.
        lay(rv)
        row(rv, 0).performClick()
        // Tapping A's row folds it, leaving only the two group headers.
        assertEquals(2, adapter.itemCount)
    }
}
