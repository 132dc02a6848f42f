package app.readconfig.listeners

import android.view.View
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog
import types.checker.ToastUtils

/** The action picked for the tapped zone [view]: stored under the zone's pref key, then shown. */
class ClickActionListener(val dialog: ClickActionConfigDialog, val view: View) : (Int) -> Unit {
    override fun invoke(action: Int) {
        ToastUtils.putPrefInt(action, dialog, view.tag as String)
        dialog.upZoneViews()
    }
}
