package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The search box's rolling hint: the words it rolls through and the one it shows now. */
class ScrollWordsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    val textList: MutableList<String> = ArrayList()
    var pos = 0
}
