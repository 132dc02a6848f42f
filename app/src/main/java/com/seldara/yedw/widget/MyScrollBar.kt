package com.seldara.yedw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The thin scroll indicator beside the settings sheet (a plain view). */
class MyScrollBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
