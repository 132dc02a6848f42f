package com.seldara.yedw.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import prefs.SharedPrefs

/** The reader's Chinese conversion option ("chineseConverterType": 0 none, 1 to simplified, 2 to traditional); shows the chosen one. */
class ChineseConverter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val options = arrayOf("关闭", "繁转简", "简转繁")

    var value: Int
        get() = SharedPrefs.getInt(context, 0, "chineseConverterType")
        set(v) {
            SharedPrefs.putInt(context, v, "chineseConverterType")
            text = options[v]
        }

    init {
        text = options[value]
    }
}
