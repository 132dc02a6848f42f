/*
 * Robolectric test of MediaSourceFactory. A MockWebServer serves one body, createMediaSource
 * builds a source for its URI with a Referer header, and the shared holder's data source reads the
 * bytes twice. The first read must reach the server carrying the header, and the second must come
 * from the cache, leaving one request on the server.
 */
package player

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSourceFactoryTest {
    // the source reads through the shared cache over the HTTP factory, with the given headers
    @Test
    fun sourceReadsThroughTheSharedCacheWithItsHeaders() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("video-bytes"))
        server.start()
        val uri = Uri.parse(server.url("/a.mp4").toString())

        val source = MediaSourceFactory.createMediaSource(uri, hashMapOf("Referer" to "http://book.example/"))
        assertEquals(uri, source.mediaItem.localConfiguration!!.uri)

        val holder = MediaSourceFactory.sharedHolder.value
        // Opens a fresh data source and fills buf until read returns a negative value, then
        // returns the bytes as text. 64 bytes covers the 11-byte body.
        fun read(): String {
            val dataSource = holder.createDataSource()
            dataSource.open(DataSpec(uri))
            val buf = ByteArray(64)
            var n = 0
            while (true) {
                // Each call asks only for the space left after offset n, so earlier bytes are
                // never overwritten.
                val r = dataSource.read(buf, n, buf.size - n)
                if (r < 0) break
                n += r
            }
            dataSource.close()
            return String(buf, 0, n)
        }
        assertEquals("video-bytes", read())
        assertEquals("http://book.example/", server.takeRequest().getHeader("Referer"))
        // the second read comes from the cache: the server has nothing more to give
        assertEquals("video-bytes", read())
        // requestCount counts every request received, so 1 means the second read never reached the
        // server.
        assertEquals(1, server.requestCount)
        server.shutdown()
    }
}
