/*
 * Builds a dialog with one tappable row per search type, precise first and fuzzy second, and
 * passes a tap to the listener set afterwards; the dialog does not close itself.
 */
package search

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView

/** The search-type popup: precise or fuzzy search, the current one marked; a pick goes to the listener. */
class PopupState(activity: Activity, precision: Boolean) : Dialog(activity) {
    fun interface OnSelectListener {
        fun onSelect(precision: Boolean)
    }

    private var listener: OnSelectListener? = null

    init {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        listOf("精准搜索" to true, "模糊搜索" to false).forEach { (label, value) ->
            root.addView(TextView(activity).apply {
                // Example: precision false puts the check mark on the second row only.
                text = if (value == precision) "$label ✓" else label
                setPadding(48, 32, 48, 32)
                // The listener is read at tap time, so taps before setOnSelectListener do nothing.
                setOnClickListener { listener?.onSelect(value) }
            })
        }
        setContentView(root)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }
}
