/*
 * Checks three lifecycle pieces. LifecycleTracker replays its current state to each new listener,
 * then passes start, stop and destroy on to every listener, while ImmediateStartTracker reports
 * start at once. ConnectivityMonitor keeps its connectivity receiver registered only between
 * onStart and onStop, and reports the connection state to its callback. FragmentLifecycleHandler
 * removes a fragment manager's pending entry when its handler receives message 1 and declines
 * other messages.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Message
import app.lifecycle2.FragmentLifecycleHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleTest {
    private class Recorder(val seen: MutableList<String>, val name: String) : Lifecycle {
        override fun onStart() { seen += "$name start" }
        override fun onStop() { seen += "$name stop" }
        override fun onDestroy() { seen += "$name destroy" }
    }

    // trackers replay their state to a new listener and fan events out
    @Test
    fun trackersReplayStateAndNotifyListeners() {
        val seen = mutableListOf<String>()
        val tracker = LifecycleTracker()
        tracker.addListener(Recorder(seen, "a"))
        tracker.start()
        tracker.addListener(Recorder(seen, "b"))
        // a was added before start, so it first hears stop (the tracker's state before starting)
        // and then start; b was added after, so it hears only start.
        assertEquals(listOf("a stop", "a start", "b start"), seen)
        seen.clear()
        // the listeners are a set: no order among them
        tracker.stop()
        assertEquals(setOf("a stop", "b stop"), seen.toSet())
        seen.clear()
        tracker.destroy()
        assertEquals(setOf("a destroy", "b destroy"), seen.toSet())
        seen.clear()
        tracker.addListener(Recorder(seen, "c"))
        ImmediateStartTracker().addListener(Recorder(seen, "d"))
        // A destroyed tracker replays destroy to late listeners, and the immediate tracker treats
        // each new listener as started.
        assertEquals(listOf("c destroy", "d start"), seen)
    }

    // the shared receiver is registered while a monitor is started and reports a lost connection
    @Test
    fun connectivityMonitorWatchesTheNetworkWhileStarted() {
        val app = RuntimeEnvironment.getApplication()
        val changes = mutableListOf<Boolean>()
        val monitor = ConnectivityMonitor(app) { changes += it }
        val action = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        monitor.onStart()
        assertTrue(shadowOf(app).hasReceiverForIntent(action))
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the broadcast reports not connected, so the callback receives
        // false.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(action)
        // The receiver runs on the main looper, so the change is recorded only after idling.
        shadowOf(app.mainLooper).idle()
        assertEquals(listOf(false), changes)
        monitor.onStop()
        assertFalse(shadowOf(app).hasReceiverForIntent(action))
    }

    @Test
    fun fragmentHandlerDropsThePendingEntryOnTheMainThread() {
        val fm = Robolectric.buildActivity(Activity::class.java).get().fragmentManager
        val handler = FragmentLifecycleHandler()
        // pendingFragments is keyed by fragment manager; its value is never read here, and only
        // the removal of the entry is checked.
        handler.pendingFragments[fm] = "pending"
        handler.handler.sendMessage(Message.obtain(handler.handler, 1, fm))
        shadowOf(handler.handler.looper).idle()
        assertTrue(handler.pendingFragments.isEmpty())
        // Message code 2 is not consumed, so handleMessage returns false.
        assertFalse(handler.handleMessage(Message.obtain(handler.handler, 2)))
    }
}
