package app.read.listeners

import com.seldara.yedw.ui.book.read.ReadMenu

/** Runs once the reader menu has hidden: the button only closes the menu, so nothing follows. */
class ReadMenuHideListener(val menu: ReadMenu) : () -> Unit {
    override fun invoke() = Unit
}
