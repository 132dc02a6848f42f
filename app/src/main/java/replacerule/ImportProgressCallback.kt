package replacerule

import com.seldara.yedw.ui.association.ImportReplaceRuleDialog
import com.seldara.yedw.widget.LoadingDialog

/** After the import of replace rules: closes the loading dialog and the import dialog. */
class ImportProgressCallback(val loadingDialog: LoadingDialog, val dialog: ImportReplaceRuleDialog) {
    fun done() {
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
    }
}
