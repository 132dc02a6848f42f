package app.permission

import android.content.Context
import android.content.DialogInterface

/**
 * The rationale dialog's settings button: opens the app's details page in the system settings (through
 * PermissionActivity, which asks the request again on the way back).
 */
class SettingsClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = PermissionActivity.start(context, true)
}
