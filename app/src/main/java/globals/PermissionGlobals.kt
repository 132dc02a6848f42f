package globals

import app.permission.PermissionListener

/**
 * The one slot through which every permission request reports its outcome (the dispatcher sets itself here).
 */
object PermissionGlobals {
    var listener: PermissionListener? = null
}
