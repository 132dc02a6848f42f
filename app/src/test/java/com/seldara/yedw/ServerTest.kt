package com.seldara.yedw

import android.os.Looper
import app.base.HttpClientFactory
import localserver.LocalServer
import org.junit.After
import org.junit.Before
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
}
