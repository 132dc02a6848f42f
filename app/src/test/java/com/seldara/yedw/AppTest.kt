/*
 * Starts the application from the manifest under Robolectric and checks that it is reachable both
 * as App.instance and through App.instance(). It then uses the Room cache table on a separate
 * executor thread. get() waits for that thread, so a failed assertion inside it reaches the test
 * wrapped in an ExecutionException.
 */
package com.seldara.yedw

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsFromTheManifestAndOpensItsDatabase() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertSame(app, App.instance())

        val now = System.currentTimeMillis()
        // Room refuses the main thread, as the app's callers know
        Executors.newSingleThreadExecutor().submit {
            val dao = appDb.cacheDao
            // The row "old" expired one millisecond before now, while the row "kept" has deadline
            // 0.
            dao.insert(Cache().apply { key = "old"; value = "a"; deadline = now - 1 },
                Cache().apply { key = "kept"; value = "b"; deadline = 0 })
            // clearDeadline(now) removes the expired row but keeps the row with deadline 0, so 0
            // is treated as no expiry rather than as long past.
            dao.clearDeadline(now)
            assertNull(dao.get("old"))
            assertEquals("b", dao.get("kept").value)
        }.get()
    }
}
