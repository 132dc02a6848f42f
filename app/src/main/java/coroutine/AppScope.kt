package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide coroutine scope (work that outlives any screen). Only `scope` so far; other areas use
 * this class as a task handle too (Companion.launch, callbacks).
 */
class AppScope {
    companion object {
        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
