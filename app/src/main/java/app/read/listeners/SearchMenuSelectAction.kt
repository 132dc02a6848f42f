/*
 * This function object passes the selected search result's text to the callback's select, or null
 * when nothing is selected.
 */
package app.read.listeners

import com.seldara.yedw.ui.book.read.SearchMenu

class SearchMenuSelectAction(private val menu: SearchMenu) : () -> Unit {
    override fun invoke() = menu.getCallBack().select(menu.selectedSearchResult?.text)
}
