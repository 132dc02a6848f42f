package searchgroup

import android.app.Activity
import com.seldara.yedw.ui.book.search.ResultActivity
import dialogs.MessageDialog
import prefs.SharedPrefs

/** The search group picked: stored as "searchGroup", dialog closed; the result screen searches again. */
class SearchGroupSelectListener(val activity: Activity, val dialog: MessageDialog) : MessageDialog.ResultListener {
    override fun onResult(value: String?) {
        SharedPrefs.putString(activity, "searchGroup", value)
        dialog.dismiss()
        (activity as? ResultActivity)?.doSearch()
    }
}
