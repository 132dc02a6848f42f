/*
 * Runs BaseActivity's update check against a MockWebServer that HttpClientFactory reaches through
 * its localServer setting. The dispatcher answers Update.json with the current lastVersion and the
 * apk path with 4096 bytes, and returns 404 for any other path. setUp prepares the server, the
 * main-thread scheduler, the check flag and the stored read time before any activity is built, and
 * tearDown undoes each step so no test leaks into the next. Tests wait with waitFor while the main
 * looper is idled and network threads run.
 */
package com.seldara.yedw.base

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.base.HttpClientFactory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update check against Update.json, served by a local server through the factory's setting. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = MockWebServer()
    /**
     * Bytes 0 to 255 repeated, 4096 in all, so the saved download can be checked by its length.
     */
    private val apk = ByteArray(4096) { it.toByte() }
    /**
     * Read each time a request is served, so a test can change it before building the activity.
     */
    private var lastVersion = "2"
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Paths are matched exactly, so an added query string or any other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/update/Update.json" -> MockResponse().setBody(
                    """{"lastVersion":"$lastVersion","url":"https://download.example/app/new.apk","force":false,"forceDiff":"1000"}"""
                )
                "/app/new.apk" -> MockResponse().setBody(Buffer().write(apk))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // RxAndroid keeps the first main Looper it saw; each Robolectric test has its own
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        // Set to the server's root URL. The update JSON and the apk named at download.example are
        // both answered here, at /update/Update.json and /app/new.apk.
        HttpClientFactory.localServer = server.url("/").toString()
        // This makes needUpdateCheck return true, and tearDown sets it back to false.
        TestBaseActivity.checkUpdate = true
        TestBaseActivity.clearFileProviderCache()
        // time on screen past the served force_diff (1000 ms), so the prompt may show
        systemConfig().edit().putLong("read_time", 5000L).apply()
    }

    @After
    fun tearDown() {
        HttpClientFactory.localServer = null
        TestBaseActivity.checkUpdate = false
        server.shutdown()
        RxAndroidPlugins.reset()
    }

    /**
     * Unlike ServerTest.waitFor, this runs all due main-looper work each round and fails with
     * "timed out" after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun systemConfig() = app.getSharedPreferences("system_config", Context.MODE_PRIVATE)

    @Test
    fun newerVersionShowsTheUpdateDialog() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        waitFor { activity.dialogHelper != null }
        // takeRequest returns the earliest request received, so Update.json must be the first
        // thing fetched.
        assertEquals("/update/Update.json", server.takeRequest().path)
        // The JSON's forceDiff string "1000" is stored as the long force_diff.
        assertEquals(1000L, systemConfig().getLong("force_diff", 0))
        assertEquals("2", activity.updateBean!!.lastVersion)
        assertTrue(activity.dialogHelper!!.isShowing)
        // an optional update starts the time on screen again
        assertEquals(0L, systemConfig().getLong("read_time", -1))
    }

    @Test
    fun newerVersionWaitsForEnoughTimeOnScreen() {
        // With read_time at 1000, no more than the served force_diff of 1000, the prompt stays
        // hidden even though updateBean gets set. setUp's 5000 is enough to show it.
        systemConfig().edit().putLong("read_time", 1000L).apply()
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        waitFor { activity.updateBean != null }
        Thread.sleep(200) // the prompt is posted right after updateBean is set
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.dialogHelper)
    }

    @Test
    fun versionNotNewerShowsNothing() {
        lastVersion = "1" // the manifest's versionCode
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        // force_diff is stored even when the version is not newer, so its presence shows the check
        // has finished before the checks that nothing was shown.
        waitFor { systemConfig().contains("force_diff") }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.updateBean)
        assertNull(activity.dialogHelper)
    }

    @Test
    fun dontShowAgainStopsLaterChecks() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        waitFor { activity.dialogHelper != null }
        // The dismiss view closes the dialog and stores show_update as true in the "app"
        // preferences.
        activity.dialogHelper!!.tvDismiss!!.performClick()
        assertFalse(activity.dialogHelper!!.isShowing)
        assertTrue(app.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("show_update", false))

        val next = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        Thread.sleep(300)
        // After the dismiss, a second activity makes no further request: the count stays at the
        // first activity's single request, and no dialog appears.
        assertEquals(1, server.requestCount)
        assertNull(next.dialogHelper)
    }

    @Test
    fun updateButtonDownloadsAndInstallsTheApk() {
        val activity = Robolectric.buildActivity(TestBaseActivity::class.java).setup().get()
        waitFor { activity.dialogHelper != null }
        val dialog = activity.dialogHelper!!
        // The install button starts downloading the served apk.
        dialog.installButton!!.performClick()

        val started = shadowOf(app)
        var install: Intent? = null
        // The install intent is looked for on the application's started activities, polled until
        // one appears.
        waitFor { install = started.nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK reaches the installer as a content URI under the app's FileProvider authority.
        assertEquals("com.yystv.www.fileProvider", install!!.data!!.authority)
        // The download is saved under AppPaths.apkPath with the URL's last segment, new.apk, as
        // its name.
        val file = File(constant.AppPaths.apkPath + "/new.apk")
        assertTrue(file.isFile)
        assertEquals(apk.size.toLong(), file.length())
        assertEquals("安装", dialog.installButton!!.text.toString())
        // The looper runs first so the last progress update reaches the label, which must then
        // show 100 of 100.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下载进度：100/100", dialog.tvProgress!!.text.toString())
    }
}

/** A rule-described GET sent through the shared client's Retrofit, answered by the local server. */
@RunWith(RobolectricTestRunner::class)
class RuleRequestTest {
    @Test
    fun getSendsPathQueryAndHeaders() {
        // A fresh server per test, started before its URL is given to the factory and shut down in
        // finally.
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        server.start()
        HttpClientFactory.localServer = server.url("/").toString()
        try {
            // The host here is res.example, but with localServer set the request reaches the mock
            // server keeping only the path and query, as the recorded path shows.
            val url = com.seldara.yedw.model.old.AnalyzeUrl(
                "https://res.example/app/res/list?page=2",
                com.seldara.yedw.model.old.AnalyzeUrl.UrlMode.GET, "utf-8", mapOf("X-A" to "1")
            )
            // blockingFirst waits for the body, so the request is complete before takeRequest
            // reads it.
            assertEquals("ok", HttpClientFactory.request(url).blockingFirst())
            val recorded = server.takeRequest()
            assertEquals("/app/res/list?page=2", recorded.path)
            // Headers passed in the map are sent unchanged with the request.
            assertEquals("1", recorded.getHeader("X-A"))
        } finally {
            HttpClientFactory.localServer = null
            server.shutdown()
        }
    }
}
