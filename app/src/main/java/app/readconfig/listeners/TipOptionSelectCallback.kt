package app.readconfig.listeners

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.ui.book.read.config.TipConfigDialog
import types.checker.ToastUtils

/** The tip colour choice: 0 follows the text colour, 1 custom (pref "tipColorMode"); the page redraws. */
class TipOptionSelectCallback(val dialog: TipConfigDialog) : (DialogInterface, Int) -> Unit {
    override fun invoke(d: DialogInterface, which: Int) {
        ToastUtils.putPrefInt(which, dialog, "tipColorMode")
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
