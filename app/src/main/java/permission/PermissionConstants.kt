package permission

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the activity that permission requests are made for; [TRIGGER] is the item that starts a request.
 */
class PermissionConstants(val activity: AppCompatActivity) {
    companion object {
        @JvmField
        val TRIGGER: Any = Any()
    }
}
