/*
 * Shows an import-succeeded toast in the speak engine view model's context.
 */
package app.readconfig.listeners

import app.util.ToastUtils
import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel

internal fun SpeakImportLocalSuccess(model: SpeakEngineViewModel) {
    ToastUtils.showToast(model.context, "导入成功")
}
