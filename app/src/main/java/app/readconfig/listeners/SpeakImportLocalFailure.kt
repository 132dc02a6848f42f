/*
 * Shows an import-failed toast in the view model's context, with the error's localized message on
 * a second line.
 */
package app.readconfig.listeners

import app.util.ToastUtils
import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel

internal fun SpeakImportLocalFailure(model: SpeakEngineViewModel, it: Throwable) {
    ToastUtils.showToast(model.context, "导入失败\n${it.localizedMessage}")
}
