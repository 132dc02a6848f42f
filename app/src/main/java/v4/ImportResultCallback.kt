package v4

import com.seldara.yedw.ui.association.ImportRssSourceDialog
import com.seldara.yedw.widget.LoadingDialog

/** After the import of RSS sources: lists the sources again, closes the loading dialog and the import dialog. */
class ImportResultCallback(val loadingDialog: LoadingDialog, val dialog: ImportRssSourceDialog) {
    fun done() {
        (dialog.activity as? com.seldara.yedw.ui.rss.source.manage.RssSourceActivity)?.loadData()
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
    }
}
