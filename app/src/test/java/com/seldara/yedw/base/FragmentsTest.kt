/*
 * Checks BaseFragment and BaseDialogFragment through two small subclasses hosted in
 * TestBaseActivity. TestFragment records its init hooks, builds its own view with a TitleBar and a
 * Toolbar, and keeps the last menu item clicked. TestDialogFragment notes when initView runs. The
 * second test also shows that BaseDialogFragment.execute runs its block on a kotlinx coroutines
 * pool thread rather than the main thread.
 */
package com.seldara.yedw.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.seldara.yedw.ui.widget.TitleBar
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TestFragment : BaseFragment(0) {
    val calls = mutableListOf<String>()
    var clicked: MenuItem? = null
    lateinit var toolbar: Toolbar

    /**
     * The view is built in code here, so nothing is inflated from a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        toolbar = Toolbar(requireContext())
        return FrameLayout(requireContext()).apply {
            addView(TitleBar(requireContext()).apply { id = R.id.title_bar })
            addView(toolbar)
        }
    }

    /**
     * initView hands the toolbar to setupToolbar. That call is what gets onCreateMenu's item onto
     * this toolbar and its clicks into onMenuItemClick.
     */
    override fun initView(view: View) { calls += "initView"; setupToolbar(toolbar) }
    override fun initArguments() { calls += "initArguments" }
    override fun initEvents() { calls += "initEvents" }
    override fun initObservers() { calls += "initObservers" }
    override fun initData() { calls += "initData" }
    /**
     * Adds item id 7 titled "m", and the test finds and fires the item by that id.
     */
    override fun onCreateMenu(menu: Menu) { menu.add(0, 7, 0, "m") }
    override fun onMenuItemClick(item: MenuItem) { clicked = item }
}

class TestDialogFragment : BaseDialogFragment(0) {
    var viewSeen = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun initView(view: View) { viewSeen = true }
}

@RunWith(RobolectricTestRunner::class)
class FragmentsTest {

    @Test
    fun fragmentRunsItsHooksAndRoutesToolbarClicks() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val fragment = TestFragment()
        // commitNow runs the transaction at once, so the hooks have already run when calls is
        // read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // initView runs first, before initArguments, initEvents, initObservers and initData, in
        // that order.
        assertEquals(listOf("initView", "initArguments", "initEvents", "initObservers", "initData"), fragment.calls)
        val item = fragment.toolbar.menu.findItem(7)
        assertNotNull(item)
        // performIdentifierAction fires the item as a tap would. The fragment stores the item it
        // received, and that item must have id 7.
        fragment.toolbar.menu.performIdentifierAction(7, 0)
        assertEquals(7, fragment.clicked!!.itemId)
    }

    @Test
    fun dialogFragmentShowsAndRunsTasksOnIo() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        val dialog = TestDialogFragment()
        dialog.show(activity.supportFragmentManager, "d")
        // show commits its transaction later, so the main looper must run before the dialog's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.viewSeen)
        assertTrue(dialog.dialog!!.isShowing)

        val done = CountDownLatch(1)
        var thread = ""
        // The coroutine pool's threads have names starting with DefaultDispatcher, so the thread
        // name shows where the block ran. The latch waits up to 5 seconds for it.
        BaseDialogFragment.execute(dialog) { thread = Thread.currentThread().name; done.countDown() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(thread, thread.startsWith("DefaultDispatcher"))
    }
}
