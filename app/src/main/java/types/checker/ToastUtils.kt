package types.checker

import android.content.Context
import android.widget.Toast

/** Toasts. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
