/*
 * When the block runs it only calls the view model's startSearch; which sources are searched and
 * how is up to the view model.
 */
package changesource

import com.seldara.yedw.ui.book.changesource.ChangeBookSourceViewModel
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Searches the enabled sources for the book. */
class ChangeSourceTask(val viewModel: ChangeBookSourceViewModel, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        viewModel.startSearch()
    }
}
