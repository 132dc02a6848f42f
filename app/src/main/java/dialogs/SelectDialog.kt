package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/** A number picker (1 to 64) opened at [current]; its confirm button hands the number to the listener. */
class SelectDialog(activity: Activity, current: Int) : Dialog(activity) {
    fun interface OnSelectListener {
        fun onSelect(value: Int)
    }

    private var listener: OnSelectListener? = null

    @JvmField
    val picker = NumberPicker(activity).apply {
        minValue = 1
        maxValue = 64
        value = current.coerceIn(1, 64)
    }

    init {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        root.addView(picker)
        root.addView(TextView(activity).apply {
            text = "确定"
            setPadding(48, 32, 48, 32)
            setOnClickListener { listener?.onSelect(picker.value) }
        })
        setContentView(root)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }
}
