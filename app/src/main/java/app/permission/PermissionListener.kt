/*
 * Result callbacks that PermissionDispatcher implements and registers as
 * PermissionGlobals.listener.
 */
package app.permission

interface PermissionListener {
    fun onGranted()
    fun onDenied(deniedPermissions: Array<String>)
}
