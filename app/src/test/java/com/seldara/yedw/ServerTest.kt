package com.seldara.yedw

import android.os.Looper
import app.base.HttpClientFactory
import com.seldara.yedw.ui.book.search.SearchActivity
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the screen tests that run against localserver.LocalServer (their main looper paused). */
abstract class ServerTest {
    protected lateinit var server: LocalServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
    }

    @After
    fun stopServer() {
        server.stop()
        HttpClientFactory.localServer = null
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Lets the main looper and the real threads run until [what] holds (ten seconds at most). */
    protected fun waitFor(what: () -> Boolean) {
        repeat(500) {
            idle()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The search screen as the featured page's search bar opens it. */
    protected fun search(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().getBinding().tabJingxuan.performClick()
        waitFor { main.get().supportFragmentManager.fragments.any { it is JingXuanFragment && it.view != null } }
        (main.get().supportFragmentManager.fragments.first { it is JingXuanFragment } as JingXuanFragment).binding.ivSearch.performClick()
        val intent = shadowOf(app).nextStartedActivity
        main.pause().stop().destroy()
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }
}
