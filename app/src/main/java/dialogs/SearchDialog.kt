package dialogs

import android.content.Context
import android.app.Dialog
import android.widget.EditText
import android.widget.LinearLayout

/** A text-input dialog: its confirm hands the text to [callback]. */
class SearchDialog(context: Context) : Dialog(context) {
    fun interface Callback {
        fun onInput(text: String)
    }

    class Binding(@JvmField val root: LinearLayout, @JvmField val inputField: EditText)

    @JvmField
    var callback: Callback? = null

    @JvmField
    val binding = Binding(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, EditText(context))

    init {
        binding.root.addView(binding.inputField)
        setContentView(binding.root)
    }
}
