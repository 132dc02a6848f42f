package replace

import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReplaceSaveCallback(val handler: ReplaceErrorHandler, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() = handler.onSaved()
}
