package coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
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
        ): AppScope {
            lateinit var task: AppScope
            task = AppScope(scope.launch(context) {
            var failure: Throwable? = null
            try {
                block()
                // On the main thread, after the caller has set success.
                withContext(Dispatchers.Main) { task.success?.run { block(this@withContext, Unit) } }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w("AppScope", e)
                failure = e
                withContext(Dispatchers.Main) { task.error?.run { block(this@withContext, e) } }
            }
            withContext(Dispatchers.Main) { task.completion?.run { block(this@withContext, failure) } }
        })
            return task
        }

        /** async as Java calls it: a null scope or context takes the default. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun launch(
            scope: CoroutineScope?,
            context: CoroutineContext?,
            block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
            mask: Int
        ): AppScope = async(scope ?: this.scope, context ?: Dispatchers.IO, block as suspend CoroutineScope.() -> Unit)
    }

    /** Run with the block's result when the block has finished without error. */
    @JvmField
    var success: Callback<Any?>? = null

    /** error callback, run on the main thread with the failure */
    @JvmField
    var error: Callback<Throwable>? = null

    /** Run on the main thread once the block has ended either way, with its failure (null when none). */
    @JvmField
    var completion: Callback<Throwable?>? = null

    class Callback<T>(val context: CoroutineContext?, val block: suspend (CoroutineScope, T) -> Unit)
}
