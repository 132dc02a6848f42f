package scrollutil

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** Brings a page's header or scrolling container back to its top. */
object ViewScrollHelper {
    @JvmStatic
    fun reset(view: View) {
        if (view is AppBarLayout) view.setExpanded(true, true) else view.scrollTo(0, 0)
    }
}
