/*
 * Fills a delete-confirmation dialog for the current book, with a checkbox for also deleting the
 * book file. Pressing yes runs the deletion through the view model and hands an activity-finishing
 * callback to the success handler.
 */
package app.bookinfo

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.LinearLayout
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.yystv.www.R
import coroutine.AppScope as Coroutine
import lib.dialogs.AlertBuilder
import utils.dpToPx

class DeleteBookDialog(private val activity: BookInfoActivity): (AlertBuilder<out DialogInterface>)-> Unit  {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        val checkBox = CheckBox(activity).apply {
            setText(R.string.delete_book_file)
        }
        val layout = LinearLayout(activity).apply {
            setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            addView(checkBox)
        }
        alert.customView { layout }
        alert.positiveButton(R.string.yes) {
            val viewModel = activity.viewModel
            // The checkbox is read when yes is pressed, not when the dialog is built, so the
            // user's final choice counts.
            val deleteOriginal = checkBox.isChecked
            val onFinish: () -> Unit = { activity.finish() }
            val coroutine = viewModel.execute(block = DelBookBlock(viewModel, deleteOriginal, null))
            // onFinish is only handed to the success callback here, not run directly.
            coroutine.success = Coroutine.Callback(null, DelBookSuccessBlock(onFinish, null))
        }
        alert.negativeButton(R.string.no, null)

    }
}
