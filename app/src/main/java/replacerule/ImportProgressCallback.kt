package replacerule

import com.seldara.yedw.ui.association.ImportReplaceRuleDialog
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.widget.LoadingDialog

/** After the import of replace rules: closes the loading dialog and the import dialog; the rules screen shows the new rules. */
class ImportProgressCallback(val loadingDialog: LoadingDialog, val dialog: ImportReplaceRuleDialog) {
    fun done() {
        loadingDialog.dismiss()
        (dialog.activity as? ReplaceRuleActivity)?.loadRules()
        dialog.dismissAllowingStateLoss()
    }
}
