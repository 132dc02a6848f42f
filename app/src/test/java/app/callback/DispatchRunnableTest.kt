/*
 * Runs a real RSS category page against a MockWebServer feed. A source pointing at the server is
 * stored, and the sort activity opens for it. The test then waits for the articles fragment's
 * spinner to start, and after that for one listed item with the spinner stopped.
 */
package app.callback

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.config.waitFor
import com.seldara.yedw.ui.rss.article.RssArticlesFragment
import com.seldara.yedw.ui.rss.article.RssSortActivity
import com.yystv.www.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    // An RSS category page shows its spinner while the feed loads (kind 2), then lists the items and stops it
    @Test
    fun articlePageSpinsWhileLoading() {
        val server = MockWebServer()
        // The 500 ms body delay keeps the load open long enough for the spinner to be seen.
        server.enqueue(MockResponse().setBody("<rss><channel><item><title>One</title><link>http://a.example/1</link></item></channel></rss>")
            .setBodyDelay(500, TimeUnit.MILLISECONDS))
        // The database write is done off the main thread; the sort URL aims at the mock feed.
        offMain { appDb.rssSourceDao.insert(RssSource().apply { sourceUrl = "s"; sourceName = "S"; sortUrl = "news::" + server.url("/feed") }) }
        // The url extra "s" matches the stored sourceUrl.
        val activity = Robolectric.buildActivity(RssSortActivity::class.java, Intent().putExtra("url", "s")).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is RssArticlesFragment && it.view != null } }
        val page = activity.supportFragmentManager.fragments.first { it is RssArticlesFragment } as RssArticlesFragment
        val spinner = page.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        waitFor { spinner.isRefreshing }
        waitFor { page.adapter.itemCount == 1 && !spinner.isRefreshing }
        server.shutdown()
    }
}
