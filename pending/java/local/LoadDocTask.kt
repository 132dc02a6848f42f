package local

import androidx.documentfile.provider.DocumentFile
import com.seldara.yedw.ui.book.local.ImportBookActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.BookCheckItem
import kotlin.coroutines.Continuation

/** Lists [doc]'s folder into the import screen's list and stops its progress bar. */
class LoadDocTask(val activity: ImportBookActivity, val doc: BookCheckItem, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        val items = DocumentFile.fromTreeUri(activity, doc.uri)?.listFiles().orEmpty()
            .map { BookCheckItem(it.name ?: "", it.isDirectory, it.uri) }
        withContext(Dispatchers.Main) {
            activity.getAdapter().setItems(items)
            activity.getBinding().refreshProgressBar.setAutoLoading(false)
        }
    }
}
