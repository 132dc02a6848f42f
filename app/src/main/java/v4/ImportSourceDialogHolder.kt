package v4

import com.seldara.yedw.ui.association.ImportBookSourceDialog
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity
import com.seldara.yedw.widget.LoadingDialog

/** After the import of book sources: closes the loading dialog and the import dialog; the source list shows them. */
class ImportSourceDialogHolder(val loadingDialog: LoadingDialog, val dialog: ImportBookSourceDialog) {
    fun done() {
        val sources = dialog.activity as? BookSourceActivity
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
        sources?.loadData()
    }
}
