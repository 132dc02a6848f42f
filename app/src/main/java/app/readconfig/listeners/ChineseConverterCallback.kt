package app.readconfig.listeners

import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.RadioGroup
import com.seldara.yedw.ui.book.read.config.ChineseConverter
import lib.dialogs.AlertBuilder

/** Fills the Chinese conversion choice dialog: one row per option; confirming stores the checked one on [view]. */
class ChineseConverterCallback(val view: ChineseConverter) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val group = RadioGroup(view.context)
        view.options.forEachIndexed { i, name -> group.addView(RadioButton(view.context).apply { id = i + 1; text = name }) }
        group.check(view.value + 1)
        alert.customView { group }
        alert.positiveButton(android.R.string.ok) { view.value = group.checkedRadioButtonId - 1 }
        alert.negativeButton(android.R.string.cancel, null)
    }
}
