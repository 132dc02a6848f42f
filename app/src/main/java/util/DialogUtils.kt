package util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

object DialogUtils {
    /** Shows [dialog] in [activity], tagged with its class name. */
    @JvmStatic
    fun showDialog(activity: AppCompatActivity, dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
