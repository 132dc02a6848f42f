package app.read.listeners

import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.utils.activity

/** Once the reader menu has hidden, opens the search-in-book bar. */
class MenuCallback(val menu: ReadMenu) : () -> Unit {
    override fun invoke() {
        (menu.activity as? ReadMenu.CallBack)?.onSearchClick()
    }
}
