package sourcecheck

import android.content.Context
import kotlinx.coroutines.Job

/** The book-source check: its settings (set by the check-config dialog) and the running check, which stop ends. */
class SourceCheckManager {
    /** The running check, if any. */
    var job: Job? = null

    @Suppress("UNUSED_PARAMETER")
    fun stop(context: Context) {
        job?.cancel()
        job = null
        SourceCheckState.checking = false
    }

    companion object {
        @JvmField
        val instance = SourceCheckManager()

        @JvmField
        var timeout = 180000L

        @JvmField
        var checkSearch = true

        @JvmField
        var checkDiscovery = true

        @JvmField
        var checkInfo = true

        @JvmField
        var checkCategory = true

        @JvmField
        var checkContent = true
    }
}
