/*
 * Adapts a no-argument Kotlin lambda to the GrantedListener interface.
 */
package app.permission

class GrantedCallbackAdapter(private val callback: () -> Unit) : GrantedListener {
    override fun onGranted() {
        callback()
    }
}
