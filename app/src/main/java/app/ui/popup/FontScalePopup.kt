package app.ui.popup

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.seldara.yedw.ui.config.SettingActivity
import u5.PopupCallback

/** The font scales 0.8 to 1.6; the current one is selected, a tap hands the pick on and closes. */
class FontScalePopup(activity: SettingActivity, current: Int, callback: PopupCallback) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    init {
        contentView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            for (scale in 8..16) addView(TextView(activity).apply {
                text = (scale / 10f).toString()
                isSelected = scale == current
                setOnClickListener { callback.onScaleSelected(scale); dismiss() }
            })
        }
        isFocusable = true
    }
}
