/*
 * Tracks live activities through lifecycle callbacks: each one is added when created and removed
 * when destroyed, and the list answers class lookups and bulk finishing.
 */
package stack

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's open activities, oldest first (registered by App). */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    /**
     * Matches the exact runtime class, so a subclass of cls does not count.
     */
    @JvmStatic
    fun contains(cls: Class<*>): Boolean = activities.any { it.javaClass == cls }

    /** Finishes every open activity of [cls]. */
    @JvmStatic
    fun finish(cls: Class<*>) {
        // finish only asks each activity to close; it stays listed until onActivityDestroyed, so
        // contains can still return true right afterwards.
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
