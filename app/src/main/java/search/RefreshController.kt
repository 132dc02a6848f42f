package search

import kotlinx.coroutines.Job

/** A running book search: cancel stops its work; callback hears that it stopped. */
class RefreshController {
    interface RefreshCallback {
        fun onStop()
    }

    @JvmField
    var callback: RefreshCallback? = null

    /** The search's work, set by whoever starts it. */
    @JvmField
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}
