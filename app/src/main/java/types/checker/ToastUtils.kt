package types.checker

import android.content.Context
import android.widget.Toast

/** Toasts. */
object ToastUtils {
    /** The UTF-8 byte order mark. */
    @JvmField
    val UTF8_BOM = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
