package v4

import com.seldara.yedw.ui.association.ImportRssSourceViewModel
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the RSS sources checked in the import dialog. */
class ImportSourcesTask(val viewModel: ImportRssSourceViewModel, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        viewModel.importSelect()
    }
}
