package com.seldara.yedw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A list row whose trailing menu (the delete button) sits beside the content. */
class SwipeMenuLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
