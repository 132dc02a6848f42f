package com.seldara.yedw.ui.widget.recycler.scroller

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A list's fast-scroll bar; it fades out when scrolling stops (app.ad.DispatchRunnable kind 2 posts that). */
class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        /** Fades the bar out, then hides it. */
        @JvmStatic
        fun hideScrollbar(scroller: FastScroller) {
            scroller.animate().alpha(0f).setDuration(300).withEndAction { scroller.visibility = INVISIBLE }
        }
    }
}
