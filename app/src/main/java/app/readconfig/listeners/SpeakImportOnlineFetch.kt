/*
 * Downloads text from a URL with the shared OkHttp client and passes it, decoded as UTF-8, to the
 * view model's importSource. run() suspends during the call. The nested request builder sets only
 * the URL, so OkHttp's defaults supply the method and headers.
 */
package app.readconfig.listeners

import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel
import http.newCallResponseBody
import http.text
import network.httpClient
import okhttp3.Request

internal class SpeakImportOnlineFetch(
    private val url: String,
    private val model: SpeakEngineViewModel
) {
    suspend fun run() {
        val okHttpClient = httpClient
        val response = okHttpClient.newCallResponseBody(SpeakImportOnlineRequest(url))
        model.importSource(response.text("utf-8"))
    }

    internal class SpeakImportOnlineRequest(private val url: String) : (Request.Builder) -> Unit {
        override fun invoke(builder: Request.Builder) {
            builder.url(url)
        }
    }
}
