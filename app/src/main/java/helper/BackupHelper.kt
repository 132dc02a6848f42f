package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Builds an alert with a title and message; init adds its view and buttons. */
object BackupHelper {
    @JvmStatic
    fun createDialog(activity: Activity, title: CharSequence?, message: CharSequence?,
                     init: (AlertDialog.Builder) -> Unit): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).also(init).create()
}
