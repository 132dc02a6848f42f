/*
 * Adapts a Kotlin lambda taking the denied permissions to DeniedListener.
 */
package app.permission

class DeniedCallbackAdapter(private val callback: (Array<String>) -> Unit) : DeniedListener {
    override fun onDenied(deniedPermissions: Array<String>) {
        callback(deniedPermissions)
    }
}
