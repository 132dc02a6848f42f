package local

import com.seldara.yedw.ui.book.local.ImportBookActivity
import common.BookCheckItem
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lists [doc]'s folder into the import screen (its view model posts the files). */
class LoadDocTask(val activity: ImportBookActivity, val doc: BookCheckItem, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        activity.viewModel.loadDoc(doc)
    }
}
