package app.permission

import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class FragmentContextHolder(fragment: Fragment) : ContextProvider {
    private val fragmentRef = WeakReference(fragment)
    /**
     * Null once the fragment is collected, or while it is alive but detached.
     */
    override val context: Context?
        get() = fragmentRef.get()?.context
}
