package com.seldara.yedw.ui.book.search

import prefs.SharedPrefs
import search.PopupState

/** The search type picked on the search screen: stored, popup closed. */
class PrecisionSearchSelectListener(val activity: SearchActivity, val popup: PopupState) : PopupState.OnSelectListener {
    override fun onSelect(precision: Boolean) {
        SharedPrefs.putBoolean(activity, "precisionSearch", precision)
        popup.dismiss()
    }
}
