/*
 * Tests for CrashHandler2 and the shared thread pool. The crash handler keeps an uncaught
 * exception's trace in the "saveddata" preferences under "adnsdkcrash" and passes the exception on
 * to the previous default handler. The next install logs that trace under tag AdErrorInfo as code
 * 002 and clears it. Errors on pool threads are logged as code 003.
 */
package ad.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    /**
     * This captures the JVM's handler before install replaces it, so restore can put it back after
     * each test.
     */
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(before)

    /**
     * Report lines are messages under AdErrorInfo that start with the code and ": ".
     */
    private fun reports(code: String) = ShadowLog.getLogsForTag("AdErrorInfo").filter { it.msg.startsWith("$code: ") }

    // a crash is kept and passed on; the next install reports it once and clears it
    @Test
    fun crashIsSavedPassedOnAndReportedAtTheNextInstall() {
        val app = RuntimeEnvironment.getApplication()
        var passedOn: Throwable? = null
        // Setting this handler before install makes it the one CrashHandler2 passes exceptions on
        // to, so the test can see the hand-over.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        CrashHandler2.INSTANCE.install(app)
        val boom = IllegalStateException("boom")
        CrashHandler2.INSTANCE.uncaughtException(Thread.currentThread(), boom)
        assertSame(boom, passedOn)
        val prefs = app.getSharedPreferences("saveddata", 0)
        assertTrue(prefs.getString("adnsdkcrash", "")!!.startsWith("java.lang.IllegalStateException: boom"))

        // The second install finds the saved trace, logs it exactly once as 002, and leaves the
        // pref as an empty string.
        CrashHandler2.INSTANCE.install(app)
        assertEquals("", prefs.getString("adnsdkcrash", null))
        assertTrue(reports("002").single().msg.contains("IllegalStateException: boom"))
    }

    // the shared pool runs work on its named threads; a thread's uncaught error is reported as 003
    @Test
    fun poolThreadsAreNamedAndTheirErrorsReported() {
        assertTrue(ThreadPools.INSTANCE.workers.submit<String> { Thread.currentThread().name }.get().startsWith("nm-pool-thread-"))
        // Threads are named by prefix and a counter starting at 0, so the first one here is
        // "job-0".
        val thread = NamedThreadFactory("job").newThread { throw RuntimeException("lost") }
        assertEquals("job-0", thread.name)
        thread.start()
        thread.join()
        val msg = reports("003").single().msg
        assertTrue(msg, msg.startsWith("003: thread: Thread[job-0") && msg.contains("RuntimeException: lost"))
    }
}
