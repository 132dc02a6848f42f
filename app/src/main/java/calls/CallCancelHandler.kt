package calls

import okhttp3.Call

/** Cancels the call when the coroutine waiting for it is cancelled. */
class CallCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
