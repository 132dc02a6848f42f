package app.read.listeners

import com.seldara.yedw.ui.book.read.ReadMenu

/** Once the reader menu has hidden, opens the table of contents. */
class OpenCatalogueAction(val menu: ReadMenu) : () -> Unit {
    override fun invoke() {
        menu.getCallBack2().showChapterList()
    }
}
