/*
 * Builds a Retrofit on a copy of the shared HTTP client with one added network interceptor. The
 * interceptor wraps each response body in ProgressBody, so the consumer reads every byte through
 * it. While the body is read, the listener gets each new whole percentage and a completion call at
 * end of stream. The base url only satisfies Retrofit; calls pass absolute urls.
 */
package download

import app.base.HttpClientFactory
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit over the shared client, whose response bodies tell the listener the percentage read.
 */
class DownloadClient(val listener: DownloadListener) {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://download.example/")
        .client(HttpClientFactory.getClient().newBuilder().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // A network interceptor sees the raw body before Retrofit hands it on, so the progress
            // wrapper sits under every read the caller makes.
            response.newBuilder().body(ProgressBody(response.body!!, listener)).build()
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private class ProgressBody(private val body: ResponseBody, private val listener: DownloadListener) : ResponseBody() {
        // The source is built once on first use, so repeated source() calls share one buffer and
        // one running byte count.
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                var last = -1
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    // A result of -1 marks the end of the stream and is not counted as bytes read.
                    if (n != -1L) read += n
                    val total = body.contentLength()
                    // With an unknown length (-1) or zero, no percentages are sent and the
                    // division is skipped; completion is still reported.
                    if (total > 0) {
                        // For example, with a total of 2000 bytes and 500 read, this gives
                        // 500*100/2000 = 25. A repeat of the same percentage is not sent again.
                        val percent = (read * 100 / total).toInt()
                        if (percent != last) {
                            last = percent
                            listener.onProgress(percent)
                        }
                    }
                    if (n == -1L) listener.onDownloadComplete()
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
