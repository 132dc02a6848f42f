package com.seldara.yedw.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.applyBackgroundColor(color: Int) {
    setBackgroundColor(color)
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
