package u5

import com.seldara.yedw.ui.config.SettingActivity
import prefs.SharedPrefs

/** Stores the picked font scale (ten times the scale) and shows it on the settings screen. */
class PopupCallback(private val activity: SettingActivity) {
    fun onScaleSelected(scale: Int) {
        SharedPrefs.putInt(activity, scale, "fontScale")
        activity.getBinding().tvFont.text = (scale / 10f).toString()
    }
}
