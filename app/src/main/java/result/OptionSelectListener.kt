package result

import com.seldara.yedw.ui.book.search.ResultActivity
import prefs.SharedPrefs
import search.PopupState

/** The search type picked on the result screen: stored, popup closed, search run again. */
class OptionSelectListener(val kind: Int, val activity: ResultActivity, val popup: PopupState) : PopupState.OnSelectListener {
    override fun onSelect(precision: Boolean) {
        SharedPrefs.putBoolean(activity, "precisionSearch", precision)
        popup.dismiss()
        activity.doSearch()
    }
}
