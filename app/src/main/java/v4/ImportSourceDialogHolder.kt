package v4

import com.seldara.yedw.ui.association.ImportBookSourceDialog
import com.seldara.yedw.widget.LoadingDialog

/** After the import of book sources: closes the loading dialog and the import dialog. */
class ImportSourceDialogHolder(val loadingDialog: LoadingDialog, val dialog: ImportBookSourceDialog) {
    fun done() {
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
    }
}
