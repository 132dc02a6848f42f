/*
 * Reloads the book through the view model, then redraws the activity's view in the completion
 * callback.
 */
package app.bookinfo

import com.seldara.yedw.ui.book.info.BookInfoActivity

class RefreshAction(private val activity: BookInfoActivity): ()-> Unit  {
    override fun invoke() {
        activity.viewModel.refreshBook {
            activity.refreshView()
        }
    }
}
