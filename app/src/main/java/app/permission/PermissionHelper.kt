/*
 * Holds one permission request: the permissions to check, a context source, and optional granted
 * and denied listeners. When onPermissionResult or onRetry is called, it rechecks each permission
 * against the context rather than reading grantResults. It then notifies its own listener and the
 * PermissionGlobals listener. If permissions stay denied and messageResId names a string, it first
 * shows a non-cancelable rationale dialog.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import globals.PermissionGlobals
import com.yystv.www.R

/**
 * 权限申请助手
 */
class PermissionHelper : PermissionResultListener {
    var contextProvider: ContextProvider? = null

    /**
     * 待申请的权限
     */
    var pendingPermissions: MutableList<String>? = mutableListOf<String>()
    /**
     * PermissionDispatcher reads this to drop a current request older than 5000 ms; the age counts
     * from construction, not from dispatch.
     */
    val createdTime = System.currentTimeMillis()
    var grantedListener: GrantedListener? = null
    var deniedListener: DeniedListener? = null

    /**
     * Zero means no rationale dialog; any other value is resolved to text through the provider's
     * context.
     */
    @StringRes
    var messageResId = 0
    private var dialog: AlertDialog? = null
    private val requestCode = 1


    constructor(activity: AppCompatActivity) {
        this.contextProvider = ActivityContextHolder(activity)
    }

    constructor(fragment: Fragment) {
        this.contextProvider = FragmentContextHolder(fragment)
    }

    /**
     * 权限结果
     */
    override fun onPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val deniedPermissions = filterNotGranted(permissions)
        if (deniedPermissions != null) {
            // If the string id is set but the context is gone, message is null and the denial is
            // reported at once without a dialog.
            val message = messageResId.takeIf { it != 0 }
                ?.let { contextProvider?.context?.getText(it) }
            if (message != null) {
                // Denial is reported from the dialog's cancel button, or at once when the dialog
                // cannot be shown; the settings button does not pass this callback.
                showRationale(message) {
                    notifyDenied(deniedPermissions)
                }
            } else {
                notifyDenied(deniedPermissions)
            }
        } else {
            notifyGranted()
        }
    }

    override fun onRetry() {
        // A null or empty pending list makes filterNotGranted return null, so onRetry then reports
        // granted.
        val permissions: Array<out String>? =
            pendingPermissions?.toTypedArray()
        val notGranted = filterNotGranted(permissions)
        if (notGranted == null) {
            notifyGranted()
        } else {
            notifyDenied(notGranted)
        }
    }

    /**
     * 判断权限集合
     * permissions 为 null 或者 全部授权则返回 null, 否则返回未授权的权限数组
     */
    private fun filterNotGranted(permissions: Array<out String>?): Array<String>? {
        if (permissions == null) {
            return null
        }
        val notGranted: MutableList<String> = mutableListOf()
        for (permission in permissions) {
            // Without a context the check compares null to PERMISSION_GRANTED, so every permission
            // counts as not granted; for example, two permissions produce an array holding both.
            val granted =
                (contextProvider?.context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        permission
                    )
                } == PackageManager.PERMISSION_GRANTED
                        )
            if (!granted) {
                notGranted.add(permission)
            }
        }
        return if (notGranted.size > 0) {
            notGranted.toTypedArray()
        } else {
            null
        }
    }

    /**
     * 通知权限被拒绝
     */
    fun notifyDenied(deniedPermissions: Array<String>) {
        // Exceptions from the request's own listener are swallowed so the global listener still
        // runs and the dispatcher can move on.
        try {
            deniedListener?.onDenied(deniedPermissions)
        } catch (e: Exception) {

        }
        PermissionGlobals.listener?.onDenied(deniedPermissions)
    }

    /**
     * 通知权限已被授权
     */
    fun notifyGranted() {
        // Same order as notifyDenied: the request's listener first, then the global listener.
        try {
            grantedListener?.onGranted()
        } catch (e: Exception) {

        }
        PermissionGlobals.listener?.onGranted()
    }

    /**
     * 展示提示权限对话框
     */
    private fun showRationale(message: CharSequence, onRetry: () -> Unit) {
        // Any dialog this helper already showed is dismissed first. Without a context nothing is
        // shown and onRetry is never called, so no result is reported.
        dialog?.dismiss()

        contextProvider?.context?.let {
            // Failures while building or showing the dialog report denial at once; the dialog is
            // not cancelable, so the user must pick a button.
            runCatching {
                dialog = AlertDialog.Builder(it)
                    .setTitle(R.string.dialog_title)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.dialog_setting,
                        SettingsClickListener(it)
                    )
                    .setNegativeButton(
                        R.string.dialog_cancel
                    ) { _, _ -> onRetry() }
                    .setCancelable(false)
                    .show()
            }.onFailure { onRetry() }
        }
    }
}
