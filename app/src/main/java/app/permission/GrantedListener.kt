package app.permission

/**
 * Called when every permission of a request is granted; twin of DeniedListener.
 */
interface GrantedListener {
    fun onGranted()
}
