/*
 * Hook whose run calls the progress callback's done to close both import dialogs.
 */
package replacerule

import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImportResultBlock(val callback: ImportProgressCallback, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = callback.done()
}
