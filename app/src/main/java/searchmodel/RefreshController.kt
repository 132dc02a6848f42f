package searchmodel

import kotlinx.coroutines.Job

/** A running search: stop cancels it; [callback] hears when it stops. */
class RefreshController {
    interface RefreshCallback {
        fun onStopped()
    }

    @JvmField
    var callback: RefreshCallback? = null

    /** The search's job, set by whoever starts it. */
    var job: Job? = null

    fun stop() {
        job?.cancel()
        job = null
    }
}
