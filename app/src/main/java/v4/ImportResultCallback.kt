package v4

import com.seldara.yedw.ui.association.ImportRssSourceDialog
import com.seldara.yedw.widget.LoadingDialog

/** After the import of RSS sources: closes the loading dialog and the import dialog. */
class ImportResultCallback(val loadingDialog: LoadingDialog, val dialog: ImportRssSourceDialog) {
    fun done() {
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
    }
}
