package app.readconfig.listeners

import android.widget.CompoundButton
import com.seldara.yedw.App
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog
import prefs.SharedPrefs

/** Kind 0: pref "expandTextMenu"; kind 1: pref "volumeKeyPage". */
class CheckedChangeListenerWithIndex(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SharedPrefs.putBoolean(App.instance, if (kind == 0) "expandTextMenu" else "volumeKeyPage", isChecked)
    }
}

/** The style sheet's auto-page switch: on opens the auto-read sheet (which starts turning pages), off stops them. */
class CheckedChangeListener(private val dialog: ReadStyleDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SharedPrefs.putBoolean(App.instance, "autoPage", isChecked)
        val activity = dialog.activity as? ReadBookActivity ?: return
        if (isChecked) activity.onAutoPageClick() else activity.stopAutoPage()
    }
}
