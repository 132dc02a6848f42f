/*
 * As a Hook, runs the callback's done step, which reloads the RSS source list and closes both
 * dialogs.
 */
package v4

import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImportSuccessTask(val callback: ImportResultCallback, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = callback.done()
}
