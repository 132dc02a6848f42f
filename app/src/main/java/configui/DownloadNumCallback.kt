package configui

import app.ui.popup.NumPopup
import com.seldara.yedw.ui.config.SettingActivity
import prefs.SharedPrefs

/** The pre-download count picked in the settings popup: stored, shown on its row, popup closed. */
class DownloadNumCallback(val activity: SettingActivity) : NumPopup.NumberSelectedListener {
    override fun onNumberSelected(number: Int) {
        SharedPrefs.putInt(activity, number, "downloadNum")
        activity.getBinding().tvDownloadNum.text = number.toString()
        activity.pendingDialog?.dismiss()
    }
}
