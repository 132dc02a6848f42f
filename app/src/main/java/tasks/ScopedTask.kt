package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A block launched in a scope on a given context. */
class ScopedTask(val job: Job) {
    fun cancel() = job.cancel()

    companion object {
        fun start(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): ScopedTask =
            ScopedTask(scope.launch(context) { block() })
    }
}
