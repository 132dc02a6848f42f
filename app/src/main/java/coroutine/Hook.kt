package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * An AppScope hook written as a class (`new AppScope.Callback<>(null, new X(args, null))`): run with the task's
 * result or error, which [value] holds while it runs.
 */
abstract class Hook : Function3<CoroutineScope, Any?, Continuation<in Unit>, Any?> {
    @JvmField
    var value: Any? = null

    abstract suspend fun CoroutineScope.run()

    private val body: suspend (CoroutineScope, Any?) -> Unit = { scope, v ->
        value = v
        scope.run()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: CoroutineScope, p2: Any?, p3: Continuation<in Unit>): Any? =
        (body as Function3<CoroutineScope, Any?, Continuation<in Unit>, Any?>).invoke(p1, p2, p3)
}
