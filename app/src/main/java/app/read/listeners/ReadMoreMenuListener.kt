/*
 * Handles ReadMoreDialog item clicks for the reader menu. Each handler records a MobclickAgent
 * event, then calls a method on menu.getCallBack2(). Book info, refresh and download are called
 * directly while the menu stays up. Bookmark list, source change, chapter list and adding a
 * bookmark are passed to menu.hide as its lambda.
 */
package app.read.listeners

import com.seldara.yedw.App
import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.umeng.analytics.MobclickAgent
import reader.ReadAloudController

class ReadMoreMenuListener(val menu: ReadMenu) : ReadMoreDialog.ReadMoreItemClickListener {
    /**
     * This handler opens the current book's info. With no book loaded, it records the event and
     * stops.
     */
    override fun onChangeSource() {
        MobclickAgent.onEvent(App.instance!!, "READ_MORE_INFO")
        val book = ReadAloudController.book ?: return
        menu.getCallBack2().showBookInfo(book)
    }

    override fun onRefresh() {
        MobclickAgent.onEvent(App.instance!!, "READ_BOOKMARK")
        menu.hide { menu.getCallBack2().showBookmarkList() }
    }

    override fun onDetail() {
        // The source change is what this handler runs.
        MobclickAgent.onEvent(App.instance!!, "MENU_CHANGE_SHUYUAN")
        menu.hide { menu.getCallBack2().changeSource() }
    }

    override fun onDownload() {
        MobclickAgent.onEvent(App.instance!!, "READ_MORE_REFRESH")
        menu.getCallBack2().refresh()
    }

    override fun onChapterList() {
        MobclickAgent.onEvent(App.instance!!, "CATALOGUE_READ")
        menu.hide { menu.getCallBack2().showChapterList() }
    }

    override fun onAddBookmark() {
        // This handler starts a download and does not add a bookmark.
        MobclickAgent.onEvent(App.instance!!, "MENU_DOWNLOAD")
        menu.getCallBack2().download()
    }

    override fun onBookmarkList() {
        MobclickAgent.onEvent(App.instance!!, "READ_MORE_BOOKMARK")
        // This handler adds a bookmark through menu.hide and does not open the list.
        menu.hide { menu.getCallBack2().addBookmark() }
    }

    /** The sheet has closed: the reader menu hides too. */
    override fun onClick() {
        menu.hide()
    }
}
