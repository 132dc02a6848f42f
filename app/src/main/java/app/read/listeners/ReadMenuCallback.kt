package app.read.listeners

import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.utils.activity

/** Once the reader menu has hidden, opens the reading settings sheet. */
class ReadMenuCallback(val menu: ReadMenu) : () -> Unit {
    override fun invoke() {
        menu.activity?.let { ReadSettingDialog().show(it.supportFragmentManager, "readSetting") }
    }
}
