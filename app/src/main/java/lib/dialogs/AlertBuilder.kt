/*
 * The interface lets callers fill an alert through an init block. The AlertDialog.Builder
 * implementation records the view and buttons, and show() creates and displays the dialog in one
 * step.
 */
package lib.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A small alert-dialog builder: an init block fills it, show() builds and shows the dialog. */
interface AlertBuilder<out D : DialogInterface> {
    /**
     * The view lambda runs at once when this is called, not later in show().
     */
    fun customView(view: () -> View)
    fun positiveButton(@StringRes titleRes: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(@StringRes titleRes: Int, onClicked: ((dialog: DialogInterface) -> Unit)?)
    fun show(): D
}

class AndroidAlertBuilder(context: Context) : AlertBuilder<AlertDialog> {
    /**
     * The builder is public so callers can set the title or message directly, as
     * BackupHelper.alert does.
     */
    val builder = AlertDialog.Builder(context)

    override fun customView(view: () -> View) {
        builder.setView(view())
    }

    override fun positiveButton(titleRes: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        // The wrapper drops the button index, so handlers receive only the dialog. AlertDialog
        // still closes the dialog after the click.
        builder.setPositiveButton(titleRes) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(titleRes: Int, onClicked: ((dialog: DialogInterface) -> Unit)?) {
        // With a null handler the button is still added, and a tap only closes the dialog.
        builder.setNegativeButton(titleRes) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
