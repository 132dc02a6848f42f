package helper

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import lib.dialogs.AlertBuilder
import lib.dialogs.AndroidAlertBuilder

/** Alert helpers: a titled alert filled by an init block. */
object BackupHelper {
    @JvmStatic
    fun alert(context: Context, titleRes: Int?, messageRes: Int?, init: (AlertBuilder<AlertDialog>) -> Unit): AlertDialog =
        AndroidAlertBuilder(context).apply {
            titleRes?.let { builder.setTitle(it) }
            messageRes?.let { builder.setMessage(it) }
            init(this)
        }.show()

    /** The storage permissions a backup folder on the file system needs. */
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** Opens the picker behind [launcher] with its default input: an image for a content pick, else none (a folder, for the file contract). */
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<*>) {
        val input: Any? = if (launcher.contract is ActivityResultContracts.GetContent) "image/*" else null
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Any?>).launch(input)
    }

    /** Builds an alert with a title and message; init adds its view and buttons. */
    @JvmStatic
    fun createDialog(activity: Activity, title: CharSequence?, message: CharSequence?,
                     init: (AlertDialog.Builder) -> Unit): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).also(init).create()
}
