package v4

import com.seldara.yedw.ui.association.ImportRssSourceViewModel
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Saves the RSS sources checked in the import dialog. */
class ImportSourcesTask(val viewModel: ImportRssSourceViewModel, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        // The view model saves on its own task and calls back when done; the hooks run after that.
        suspendCoroutine { done -> viewModel.importSelect { done.resume(Unit) } }
    }
}
