package readbook

import reader.ReadAloudController
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the open book's text (after a screen that changed it returns OK). */
class RefreshBookBlock(@Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        ReadAloudController.loadContent(true, null)
    }
}
