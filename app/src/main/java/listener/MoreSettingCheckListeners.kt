package listener

import android.widget.CompoundButton
import com.seldara.yedw.ui.config.MoreSettingActivity
import prefs.SharedPrefs

/** Keep the screen on while reading: setting "2", else "0". */
class KeepScreenCheckListener(private val activity: MoreSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        SharedPrefs.putString(activity, "keepScreen", if (isChecked) "2" else "0")
}

/** Turn pages with the volume keys. */
class VolumeKeyCheckListener(private val activity: MoreSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        SharedPrefs.putBoolean(activity, "volumeKeyPage", isChecked)
}

/** Taps on the left zones go to the next page (1) or the previous one (2). */
class ClickActionCheckListener(private val activity: MoreSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val action = if (isChecked) 1 else 2
        for (key in listOf("clickActionTopLeft", "clickActionMiddleLeft", "clickActionBottomLeft", "clickActionTopCenter")) {
            SharedPrefs.putInt(activity, action, key)
        }
    }
}

/** Hide the status bar while reading. */
class HideStatusBarCheckListener(private val activity: MoreSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        SharedPrefs.putBoolean(activity, "hideStatusBar", isChecked)
}

/** Long press selects text. */
class SelectTextCheckListener(private val activity: MoreSettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        SharedPrefs.putBoolean(activity, "selectText", isChecked)
}
