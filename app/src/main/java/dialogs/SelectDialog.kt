package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/**
 * A number picker (1 to 64) opened at [current]; confirm (DialogClickListener) hands [selectedNum] to whoever
 * [listener] names, cancel (adinfo ClickHandler 22) closes.
 */
class SelectDialog(activity: Activity, current: Int) : Dialog(activity) {
    /** The marker of whoever takes the pick. */
    interface OnSelectListener

    @JvmField
    var listener: OnSelectListener? = null

    @JvmField
    var selectedNum: Int = current.coerceIn(1, 64)

    @JvmField
    val picker = NumberPicker(activity).apply {
        minValue = 1
        maxValue = 64
        value = selectedNum
        setOnValueChangedListener { _, _, new -> selectedNum = new }
    }

    init {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        root.addView(picker)
        for ((label, click) in listOf("确定" to app.ui.popup.DialogClickListener(this, 1), "取消" to app.adinfo.ui.ClickHandler(this, 22)))
            root.addView(TextView(activity).apply {
                text = label
                setPadding(48, 32, 48, 32)
                setOnClickListener(click)
            })
        setContentView(root)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }
}
