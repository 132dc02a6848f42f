package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import lib.dialogs.AlertBuilder
import lib.dialogs.AndroidAlertBuilder

/** Alert helpers: a titled alert filled by an init block. */
object BackupHelper {
    @JvmStatic
    fun alert(activity: Activity, titleRes: Int?, messageRes: Int?, init: (AlertBuilder<AlertDialog>) -> Unit): AlertDialog =
        AndroidAlertBuilder(activity).apply {
            titleRes?.let { builder.setTitle(it) }
            messageRes?.let { builder.setMessage(it) }
            init(this)
        }.show()

    /** Builds an alert with a title and message; init adds its view and buttons. */
    @JvmStatic
    fun createDialog(activity: Activity, title: CharSequence?, message: CharSequence?,
                     init: (AlertDialog.Builder) -> Unit): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).also(init).create()
}
