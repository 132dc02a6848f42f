package calls

import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Builds a request with [builder] and executes it on [client]; a [timeout] above 0 (ms) bounds the whole call.
 * The last parameter is unused.
 */
class ExecuteContinuation(
    private val builder: (Request.Builder.() -> Unit)?,
    private val timeout: Int,
    private val client: OkHttpClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Response {
    override suspend fun invoke(scope: CoroutineScope): Response {
        val request = Request.Builder().apply { builder?.invoke(this) }.build()
        val c = if (timeout > 0) client.newBuilder().callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS).build() else client
        return c.newCall(request).execute()
    }
}
