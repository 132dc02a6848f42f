package com.seldara.yedw.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import prefs.SharedPrefs

/** The reader's text weight option ("textBold": 0 normal, 1 bold, 2 light); shows the chosen one. */
class TextFontWeightConverter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val options = arrayOf("正常", "粗体", "细体")

    var value: Int
        get() = SharedPrefs.getInt(context, 0, "textBold")
        set(v) {
            SharedPrefs.putInt(context, v, "textBold")
            text = options[v]
        }

    init {
        text = options[value]
    }
}
