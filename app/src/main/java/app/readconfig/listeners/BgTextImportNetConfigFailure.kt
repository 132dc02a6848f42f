/*
 * Shows an error as a toast on the dialog, using the throwable's localized message, or its
 * toString() when that message is null.
 */
package app.readconfig.listeners

import app.util.ToastUtils
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog

internal fun BgTextImportNetConfigFailure(dialog: BgTextConfigDialog, e: Throwable) {
    ToastUtils.showFragmentToast(dialog, e.localizedMessage ?: e.toString())
}
