package app.ui.click

import com.seldara.yedw.ui.book.local.ImportBookActivity
import com.seldara.yedw.ui.book.local.ImportBookViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Puts the selected files on the shelf. */
class ImportTask(private val uris: Collection<String>, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ImportBookViewModel.importBooks(uris.toList())
}

class ImportResult(private val callback: ImportCallback, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) = callback.onImported()
}

/** After an import: the selection is cleared and the list shows the files now on the shelf. */
class ImportCallback(private val host: ImportBookActivity) {
    fun onImported() {
        host.adapter.selectedItems.clear()
        host.currentDoc?.let { host.viewModel.loadDoc(it) }
        host.updateSelectView()
    }
}
