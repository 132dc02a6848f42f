package extensions

import androidx.appcompat.app.AlertDialog

object DialogExtensions {
    /** Shows the alert and hands it back. */
    @JvmStatic
    fun showDialog(dialog: AlertDialog): AlertDialog = dialog.apply { show() }
}
