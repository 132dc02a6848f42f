/*
 * Supplies the activity as a Context through a weak reference, so it yields null once the activity
 * has been garbage-collected.
 */
package app.permission

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class ActivityContextHolder(activity: AppCompatActivity) : ContextProvider {
    private val activityRef = WeakReference(activity)
    override val context: Context?
        get() = activityRef.get()
}
