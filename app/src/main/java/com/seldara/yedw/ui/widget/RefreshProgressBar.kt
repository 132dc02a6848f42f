package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A thin indeterminate bar: shown and running while [isAutoLoading] is on, hidden when it is off. */
class RefreshProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        isIndeterminate = true
        visibility = GONE
    }

    var isAutoLoading = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else GONE
        }
}
