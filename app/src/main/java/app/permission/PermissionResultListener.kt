/*
 * Implemented by PermissionHelper: one method receives a request result, the other rechecks the
 * pending permissions.
 */
package app.permission

interface PermissionResultListener {
    fun onPermissionResult(permissions: Array<String>, grantResults: IntArray)
    fun onRetry()
}
