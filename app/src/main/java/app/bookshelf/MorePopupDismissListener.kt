package app.bookshelf

import android.widget.PopupWindow
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment

/** The shelf's more popup closed: the shelf fades back in (the fade started when the popup opened). */
class MorePopupDismissListener(private val fragment: BooksFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() = fragment.setupHelper()
}
