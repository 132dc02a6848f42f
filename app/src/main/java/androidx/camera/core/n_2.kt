package androidx.camera.core

import com.seldara.yedw.ui.book.search.SearchActivity
import prefs.SharedPrefs
import search.PopupState

/** The search type picked on the search screen: stored, popup closed. */
class n_2(val activity: SearchActivity, val popup: PopupState) : PopupState.OnSelectListener {
    override fun onSelect(precision: Boolean) {
        SharedPrefs.putBoolean(activity, "precisionSearch", precision)
        popup.dismiss()
    }
}
