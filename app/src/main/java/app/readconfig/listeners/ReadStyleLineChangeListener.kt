package app.readconfig.listeners

import app.ui.popup.ReadBottomLineDialog
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog

/** Custom spacing: after each slider move the reader lays the page out again. */
class ReadStyleLineChangeListener(private val dialog: ReadStyleDialog) : ReadBottomLineDialog.BottomLineChangeListener {
    override fun onSettingChanged() {
        dialog.getReadActivity()?.refreshContent()
    }
}
