package app.ui.manage

import com.seldara.yedw.ui.book.source.manage.BookSourceActivity
import popup.SearchDialog

/** The group picked in the book-source "more" dialog: the list is filtered to it. */
class SourceSelectListener(val activity: BookSourceActivity) : SearchDialog.OnSelectListener {
    override fun onSelect(key: String) {
        activity.searchSource(key, null)
    }
}
