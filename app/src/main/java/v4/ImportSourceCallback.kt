/*
 * As a Hook, runs the holder's done step, which closes both dialogs and reloads the book-source
 * list.
 */
package v4

import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ImportSourceCallback(val holder: ImportSourceDialogHolder, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = holder.done()
}
