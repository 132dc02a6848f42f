package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A suspend block written as a class, as the merged dispatchers build them (`new X(args, null)`) and hand them to
 * AppScope, BaseViewModel.launch or a coroutine builder.
 */
abstract class Block : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    abstract suspend fun CoroutineScope.run()

    private val body: suspend CoroutineScope.() -> Unit = { run() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<in Unit>, Any?>).invoke(p1, p2)
}
