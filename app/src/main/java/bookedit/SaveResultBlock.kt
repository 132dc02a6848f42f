/*
 * Its run calls onSaved on the callback, which sets RESULT_OK and finishes the edit screen.
 */
package bookedit

import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveResultBlock(val callback: EditResultCallback, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = callback.onSaved()
}
