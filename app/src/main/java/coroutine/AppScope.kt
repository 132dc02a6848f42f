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
 * Hooks set right after the start (onSuccess, errorCallback) run once the block ends, in their context (the
 * main thread when none is given).
 */
class AppScope private constructor() {

    lateinit var job: Job

    @JvmField
    var onSuccess: Callback<*>? = null

    @JvmField
    var errorCallback: Callback<*>? = null

    /** A hook: [block] run in [context], or on the main thread when it is null. */
    class Callback<T>(val context: CoroutineContext?, val block: Function2<CoroutineScope, Continuation<Unit>, Any?>)

    private suspend fun runHook(pick: () -> Callback<*>?) {
        // The hooks are read on the main thread, after the code that started the task has set them.
        val hook = withContext(Dispatchers.Main) { pick() } ?: return
        @Suppress("UNCHECKED_CAST")
        withContext(hook.context ?: Dispatchers.Main) { (hook.block as suspend CoroutineScope.() -> Unit)() }
    }

    companion object {
        /** The app-wide scope. */
        val scope: CoroutineScope = MainScope()

        fun async(
            scope: CoroutineScope = this.scope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> Unit
        ): AppScope {
            val task = AppScope()
            task.job = scope.launch(context) {
                try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.w("AppScope", e)
                    task.runHook { task.errorCallback }
                    return@launch
                }
                task.runHook { task.onSuccess }
            }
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
}
