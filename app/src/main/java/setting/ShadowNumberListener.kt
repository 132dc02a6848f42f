package setting

import app.ui.popup.NumPopup
import com.seldara.yedw.ui.config.SettingActivity
import prefs.SharedPrefs

/** The shadow number chosen in settings: stored as pref "shadow" and shown on its row. */
class ShadowNumberListener(private val activity: SettingActivity) : NumPopup.NumberSelectedListener {
    override fun onNumberSelected(number: Int) {
        SharedPrefs.putInt(activity, number, "shadow")
        activity.getBinding().tvShadow.text = number.toString()
    }
}
