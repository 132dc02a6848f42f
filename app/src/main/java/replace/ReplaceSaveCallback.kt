/*
 * Hook whose run has the handler set RESULT_OK and finish the editor.
 */
package replace

import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReplaceSaveCallback(val handler: ReplaceErrorHandler, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = handler.onSaved()
}
