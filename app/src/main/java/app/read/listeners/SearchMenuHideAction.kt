/*
 * This function object first reports onSearchHide to the SearchMenu's callback, then sets the menu
 * itself gone.
 */
package app.read.listeners

import com.seldara.yedw.ui.book.read.SearchMenu
import com.seldara.yedw.utils.gone

class SearchMenuHideAction(private val menu: SearchMenu) : () -> Unit {
    override fun invoke() {
        menu.getCallBack().onSearchHide()
        menu.gone()
    }
}
