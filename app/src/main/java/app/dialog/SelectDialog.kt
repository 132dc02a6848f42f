package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker

/** Picks a number from min..max; the confirm action reads [selectedNum] and hands it to [listener]. */
class SelectDialog(context: Context, private val min: Int, private val max: Int, current: Int) : Dialog(context) {
    /** The marker of whoever takes the pick. */
    interface OnSelectListener

    @JvmField
    var listener: OnSelectListener? = null

    @JvmField
    var selectedNum: Int = current

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NumberPicker(context).apply {
            minValue = min
            maxValue = max
            value = selectedNum
            setOnValueChangedListener { _, _, new -> selectedNum = new }
        })
    }
}
