/*
 * When invoked, this no-argument function object tells the SearchMenu's callback that the search
 * was dismissed.
 */
package app.read.listeners

import com.seldara.yedw.ui.book.read.SearchMenu

class SearchMenuDismissAction(private val menu: SearchMenu) : () -> Unit {
    override fun invoke() = menu.getCallBack().onSearchDismiss()
}
