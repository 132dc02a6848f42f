package prompt

import android.content.Context
import android.app.Dialog

/** A yes/no prompt: [confirmed] is what the listener is told when the prompt reports. */
class PopupState(context: Context) : Dialog(context) {
    fun interface DialogListener {
        fun onResult(confirmed: Boolean)
    }

    @JvmField
    var listener: DialogListener? = null

    @JvmField
    var confirmed = false

    fun close() = dismiss()
}
