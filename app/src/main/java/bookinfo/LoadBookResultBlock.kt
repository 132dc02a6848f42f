/*
 * Its run only invokes the given RefreshAction; what the refresh does is up to that action.
 */
package bookinfo

import app.bookinfo.RefreshAction
import coroutine.Hook
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadBookResultBlock(val action: RefreshAction, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Hook() {
    override suspend fun CoroutineScope.run() = action.invoke()
}
