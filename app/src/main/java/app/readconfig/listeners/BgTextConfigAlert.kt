/*
 * Builds a text-entry alert for the background and text config dialog. The builder inflates an
 * edit-text layout, shows its root as the custom view, and gives OK a confirm handler that shares
 * the same binding. On confirm, the entered text goes to a save task launched in the dialog's
 * scope, and any error from that task is shown as a toast.
 */
package app.readconfig.listeners

import android.content.DialogInterface
import android.view.View
import com.seldara.yedw.databinding.DialogEditTextBinding
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog
import coroutine.AppScope
import lib.dialogs.AlertBuilder

internal class BgTextConfigAlert(private val dialog: BgTextConfigDialog) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        val binding = DialogEditTextBinding.inflate(dialog.layoutInflater)
        alert.customView(BgTextAlertView(binding))
        alert.positiveButton(android.R.string.ok, BgTextAlertConfirm(binding, dialog))
        alert.negativeButton(android.R.string.cancel, null)
    }

    internal class BgTextAlertView(
        private val alertBinding: DialogEditTextBinding
    ) : () -> View {
        override fun invoke(): View {
            return alertBinding.root
        }
    }

    /**
     * 确定
     */
    internal class BgTextAlertConfirm(
        private val alertBinding: DialogEditTextBinding,
        private val dialog: BgTextConfigDialog
    ) : (DialogInterface) -> Unit {

        override fun invoke(it: DialogInterface) {
            // Nothing is launched when the field's text is null.
            alertBinding.editView.text?.toString()?.let {
                val coroutine = dialog.launchWithScope(BgTextConfigSave(it, dialog, null))
                coroutine.error = AppScope.Callback(null) { _, e ->
                    BgTextImportNetConfigFailure(dialog, e)
                }
            }
        }

    }
}
