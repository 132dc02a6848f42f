package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import lib.dialogs.AlertBuilder
import lib.dialogs.AndroidAlertBuilder

/** Alert helper: a titled alert filled by an init block, then shown. */
object BackupHelper {
    @JvmStatic
    fun alert(activity: Activity, titleRes: Int?, messageRes: Int?, init: (AlertBuilder<AlertDialog>) -> Unit): AlertDialog =
        AndroidAlertBuilder(activity).apply {
            titleRes?.let { builder.setTitle(it) }
            messageRes?.let { builder.setMessage(it) }
            init(this)
        }.show()
}
