package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A title bar that pads itself under the status bar when the screen is immersive. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun updateInsets(isInMultiWindowMode: Boolean, isImmersive: Boolean) {
        val top = if (isImmersive && !isInMultiWindowMode) statusBarHeight() else 0
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    private fun statusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
