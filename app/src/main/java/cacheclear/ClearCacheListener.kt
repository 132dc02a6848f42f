/*
 * Empties both cache folders, then shows a toast.
 */
package cacheclear

import com.seldara.yedw.ui.main.my.MyFragment
import dialogs.ConfirmDialog
import types.checker.ToastUtils

/** Confirmed "clear cache": the app's cache folders are emptied. */
class ClearCacheListener(val fragment: MyFragment) : ConfirmDialog.Listener {
    override fun onConfirm() {
        val context = fragment.requireContext()
        // externalCacheDir can be null, and listOfNotNull skips it. Only the folders' contents are
        // deleted; the folders themselves stay.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        ToastUtils.show(context, "清除成功")
    }
}
