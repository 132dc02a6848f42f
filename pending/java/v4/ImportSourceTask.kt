package v4

import com.seldara.yedw.ui.association.ImportBookSourceViewModel
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the book sources checked in the import dialog. */
class ImportSourceTask(val viewModel: ImportBookSourceViewModel, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        viewModel.importSelect()
    }
}
