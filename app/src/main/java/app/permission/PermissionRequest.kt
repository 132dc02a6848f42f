/*
 * Front end for PermissionHelper: callers add permissions and a granted callback, then hand the
 * helper to PermissionDispatcher.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * 权限申请包装类
 */
class PermissionRequest {
    @JvmField
    val helper: PermissionHelper

    constructor(activity: AppCompatActivity) {
        helper = PermissionHelper(activity)
    }

    constructor(fragment: Fragment) {
        helper = PermissionHelper(fragment)
    }

    fun addPermissions(vararg permissions: String) {
        // Appends in the given order; nothing is added if pendingPermissions has been set to null.
        helper.pendingPermissions?.addAll(listOf(*permissions))
    }

    fun setOnGranted(grantedCallback: () -> Unit) {
        helper.grantedListener = GrantedCallbackAdapter(grantedCallback)
    }

    /**
     * 启动权限申请
     */
    fun enqueue() = PermissionDispatcher.enqueue(helper)
}
