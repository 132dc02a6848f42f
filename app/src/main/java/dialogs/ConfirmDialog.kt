/*
 * Builds a message above a right-aligned row holding the negative and positive buttons. Each tap
 * checks the listener's type when it happens. A DialogListener receives both taps and has to
 * dismiss the dialog itself. With a plain Listener, the negative button only dismisses, and the
 * positive button dismisses and then calls onConfirm. With no listener, both buttons only dismiss.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A message with a negative and a positive button; the positive one tells the listener. */
class ConfirmDialog(
    context: Context,
    message: String,
    negativeText: String,
    positiveText: String
) : Dialog(context) {

    interface Listener {
        fun onConfirm()
    }

    var listener: Listener? = null

    val tvMessage: TextView
    val tvNegative: TextView
    val tvPositive: TextView

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        tvMessage = TextView(context).apply { text = message }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        tvNegative = TextView(context).apply {
            text = negativeText
            setPadding(pad, pad, pad, pad)
            // When the listener is not a DialogListener, the safe call yields null, so the elvis
            // falls through to dismiss.
            setOnClickListener { (listener as? DialogListener)?.onNegativeClick(this@ConfirmDialog) ?: dismiss() }
        }
        tvPositive = TextView(context).apply {
            text = positiveText
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                (listener as? DialogListener)?.onPositiveClick(this@ConfirmDialog) ?: run {
                    // The dialog is already closed by the time onConfirm runs.
                    dismiss()
                    listener?.onConfirm()
                }
            }
        }
        buttons.addView(tvNegative)
        buttons.addView(tvPositive)
        root.addView(tvMessage)
        root.addView(buttons)
        setContentView(root)
    }

    /** A listener that handles both buttons itself, dismissing included. */
    interface DialogListener : Listener {
        fun onPositiveClick(dialog: ConfirmDialog)
        fun onNegativeClick(dialog: ConfirmDialog)
        /**
         * This is empty so that an implementer only writes the two click methods; this dialog
         * never calls it, because a DialogListener always takes the branch above.
         */
        override fun onConfirm() {}
    }
}
