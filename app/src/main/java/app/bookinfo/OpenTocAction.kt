/*
 * Action that only refreshes the activity's shelf state.
 */
package app.bookinfo

import com.seldara.yedw.ui.book.info.BookInfoActivity

class OpenTocAction(private val activity: BookInfoActivity): ()-> Unit  {
    override fun invoke() {
        activity.refreshShelfState()
    }
}
