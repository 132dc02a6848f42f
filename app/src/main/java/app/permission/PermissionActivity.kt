package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks the system for the dispatcher's current request and hands the answer back to that request.
 */
class PermissionActivity : AppCompatActivity() {

    /** Back from the app's settings page: the request checks its permissions again. */
    @Suppress("UNCHECKED_CAST")
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        app.ad.task.CallbackDispatcher(this, 1) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(SETTINGS, false)) {
            if (savedInstanceState == null) settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null)))
            return
        }
        val permissions = PermissionDispatcher.currentRequest?.pendingPermissions
        if (permissions.isNullOrEmpty()) {
            finish()
            return
        }
        requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionDispatcher.currentRequest?.onPermissionResult(permissions, grantResults)
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 1
        private const val SETTINGS = "settings"

        /** Opens the request's system dialog, or with [settings] the app's settings page, then retries the request. */
        fun start(context: Context, settings: Boolean = false) {
            val intent = Intent(context, PermissionActivity::class.java).putExtra(SETTINGS, settings)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
