/*
 * Tests for DownloadCallback.onResponse, called directly with hand-built OkHttp responses so no
 * network is used. The Call comes from GifDownloader's client only to fill the signature. Each
 * listener throws on the branch that must not happen, so reaching the wrong branch fails the test.
 */
package ad.util

import java.io.File
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GifDownloadTest {
    // the body lands in <cache>/video/<name>.gif and the listener gets the folder
    @Test
    fun responseIsWrittenIntoTheVideoFolder() {
        val app = RuntimeEnvironment.getApplication()
        var folder: File? = null
        // onFailed throws, so any failure while writing the body fails this test at once.
        val listener = object : GifDownloader.DownloadListener2 {
            override fun onDownloaded(file: File) { folder = file }
            override fun onFailed(e: Exception) { throw AssertionError(e) }
        }
        val response = Response.Builder().request(Request.Builder().url("http://localhost/a.gif").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body("GIF89a".toResponseBody()).build()
        // The name "a" becomes the file name a.gif inside the cache's video folder.
        DownloadCallback(listener, app, "a").onResponse(GifDownloader.getInstance().client.newCall(response.request), response)
        // The listener receives the folder, not the file, so callers must add the name themselves.
        assertEquals(File(app.cacheDir, "video"), folder)
        assertEquals("GIF89a", File(folder, "a.gif").readText())
    }

    // An error status is a failure: nothing is saved as the GIF
    @Test
    fun errorStatusFailsAndSavesNothing() {
        val app = RuntimeEnvironment.getApplication()
        var failure: Exception? = null
        val listener = object : GifDownloader.DownloadListener2 {
            // onDownloaded throws here, so a 404 that still reported a download would fail the
            // test.
            override fun onDownloaded(file: File) { throw AssertionError(file) }
            override fun onFailed(e: Exception) { failure = e }
        }
        val response = Response.Builder().request(Request.Builder().url("http://localhost/b.gif").build())
            .protocol(Protocol.HTTP_1_1).code(404).message("Not Found").body("Not Found".toResponseBody()).build()
        DownloadCallback(listener, app, "b").onResponse(GifDownloader.getInstance().client.newCall(response.request), response)
        assertNotNull(failure)
        // The 404 page's body "Not Found" must not be written out as b.gif.
        assertFalse(File(app.cacheDir, "video/b.gif").exists())
    }
}
