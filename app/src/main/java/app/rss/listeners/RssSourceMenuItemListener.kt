/*
 * Routes a click in an RSS source row's popup menu to the adapter's callback, passing that row's
 * source to move it to the top or bottom or to delete it.
 */
package app.rss.listeners

import android.view.MenuItem
import android.widget.PopupMenu
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.ui.rss.source.manage.RssSourceAdapter
import com.yystv.www.R

/** An RSS source's row menu: to the top, to the bottom, delete. */
class RssSourceMenuItemListener(private val adapter: RssSourceAdapter, private val source: RssSource) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_top -> adapter.callBack.toTop(source)
            R.id.menu_bottom -> adapter.callBack.toBottom(source)
            R.id.menu_del -> adapter.callBack.del(source)
        }
        // True is returned for every item, including ids the when above leaves unmatched, so each
        // click counts as handled.
        return true
    }
}
