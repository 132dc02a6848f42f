/*
 * Robolectric tests for three UI paths. In the first, an RSS source whose sort URL points at a
 * mocked feed is opened in RssSortActivity, its only row is clicked, and the recorded intent is
 * replayed into ReadRssActivity to check the URL its web view loaded. In the second, WebViewModel
 * saves an image served by MockWebServer into a folder. In the third, QrCodeActivity returns a
 * scan result in its result intent. The feed test must store the source before building the
 * activity that looks it up, and each mock server is shut down when its test ends.
 */
package com.seldara.yedw.ui.rss

import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.ui.browser.WebViewModel
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.config.waitFor
import com.seldara.yedw.ui.qrcode.QrCodeActivity
import com.seldara.yedw.ui.rss.article.RssArticlesFragment
import com.seldara.yedw.ui.rss.article.RssSortActivity
import com.seldara.yedw.ui.rss.read.ReadRssActivity
import com.yystv.www.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RssArticlesTest {
    // An RSS source's category lists its feed's items; a row opens the article in the reader's web view
    @Test
    fun articlesOpenInReader() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("<rss><channel><item><title>One</title><link>http://a.example/1</link></item></channel></rss>"))
        // The source is stored off the main thread before the activity starts. sortUrl joins the
        // label "news" and the mock feed URL with "::", and the activity finds the source by the
        // sourceUrl "s" passed as its "url" extra.
        offMain { appDb.rssSourceDao.insert(RssSource().apply { sourceUrl = "s"; sourceName = "S"; sortUrl = "news::" + server.url("/feed") }) }
        val activity = Robolectric.buildActivity(RssSortActivity::class.java,
            android.content.Intent().putExtra("url", "s")).setup().get()
        // The feed arrives asynchronously, so the test polls until an RssArticlesFragment exists
        // and its adapter holds the single item of the mocked channel.
        waitFor { activity.supportFragmentManager.fragments.any { it is RssArticlesFragment && it.adapter.itemCount == 1 } }
        val page = activity.supportFragmentManager.fragments.first { it is RssArticlesFragment } as RssArticlesFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is measured and laid out by hand so that its first row view exists for
        // getChildAt(0).
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // Robolectric only records the intent the click starts, so that intent is fed to a fresh
        // ReadRssActivity to see what its web view loads.
        val open = shadowOf(activity).nextStartedActivity
        val reader = Robolectric.buildActivity(ReadRssActivity::class.java, open).setup().get()
        assertEquals("http://a.example/1", shadowOf(reader.getBinding().webView).lastLoadedUrl)
        server.shutdown()
    }

    // A saved web image is written into the chosen folder under its own name
    @Test
    fun saveImage() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(1, 2, 3))))
        // The folder is created first. The wait then ends only when p.png, named after the last
        // segment of the served URL, holds all three served bytes.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "pics").apply { mkdirs() }
        WebViewModel(RuntimeEnvironment.getApplication()).saveImage(server.url("/p.png").toString(), dir.path)
        waitFor { File(dir, "p.png").length() == 3L }
        server.shutdown()
    }

    // A decoded code goes back to the caller
    @Test
    fun qrResultReturned() {
        val activity = Robolectric.buildActivity(QrCodeActivity::class.java).setup().get()
        // The result goes straight to onScanResult without a camera, and the text "code" must come
        // back in the result intent's "result" extra.
        activity.onScanResult(Result("code", null, null, BarcodeFormat.QR_CODE))
        assertEquals("code", shadowOf(activity).resultIntent.getStringExtra("result"))
    }
}
