package coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The app's coroutine task: a block run on the app-wide scope; a failure is logged, not thrown at the caller.
 */
class AppScope(val job: Job) {

    companion object {
        /** The app-wide scope. */
        val scope: CoroutineScope = MainScope()

        fun async(
            scope: CoroutineScope = this.scope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> Unit
        ): AppScope = AppScope(scope.launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("AppScope", e)
            }
        })
    }
}
