package service

import android.content.Context
import kotlinx.coroutines.Job

/** Whether book sources are being checked now. */
object SourceCheckState {
    @JvmField
    var checking = false
}

/** The running book-source check: its work, which stop cancels. */
object SourceCheckManager {
    @JvmField
    var job: Job? = null

    @JvmStatic
    fun stop(context: Context) {
        job?.cancel()
        job = null
        SourceCheckState.checking = false
    }
}
