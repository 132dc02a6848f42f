/*
 * Robolectric tests of the start screen WelcomeActivityNew, run with the main looper paused so
 * that delayed posts run only when idle advances its clock. Each test starts a LocalServer and
 * points HttpClientFactory at it for remote requests. It then launches the activity and checks the
 * screens started, the shared preference files written and the database rows dropped. screens
 * drains Robolectric's started-intent queue into started, waitFor alternates looper idling with
 * real sleeps for work on other threads, and offMain runs database calls on a separate thread.
 * tearDown undoes the server setup and denies every pending permission request, so the next test
 * starts with an empty queue.
 */
package com.seldara.yedw.ui.welcome

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import app.base.HttpClientFactory
import app.permission.PermissionActivity
import app.permission.PermissionDispatcher
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Cache
import com.seldara.yedw.data.entities.SearchBook
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.config.DrainageActivity
import com.seldara.yedw.ui.main.MainActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelcomeActivityNewTest {
    /**
     * Started fresh in setUp for every test. One test swaps the served Config.json through it, and
     * another stops it before launching.
     */
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Collects every intent drained from the application's started-activity queue. screens appends
     * to it, and tests clear it to look only at later starts.
     */
    private val started = ArrayList<Intent>()

    @Before
    fun setUp() {
        server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
    }

    @After
    fun tearDown() {
        server.stop()
        // Reset so the global client factory does not keep pointing at a stopped server in later
        // tests.
        HttpClientFactory.localServer = null
        // the screens are gone: their unanswered permission requests go with them
        while (PermissionDispatcher.currentRequest != null) PermissionDispatcher.onDenied(emptyArray())
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    private fun launch(flags: Int = 0): WelcomeActivityNew = Robolectric.buildActivity(
        WelcomeActivityNew::class.java, Intent(app, WelcomeActivityNew::class.java).addFlags(flags)
    ).setup().get()

    /**
     * With the looper paused, this moves the main clock ahead by ms and runs every task due by
     * then; idle(0) runs only tasks already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The app's screens started so far, in order. */
    private fun screens(): List<String> {
        // nextStartedActivity removes one intent per call and returns null when the queue is
        // empty, which ends the loop. The class names of all collected intents, including those
        // drained by earlier calls, are returned in reverse of drain order.
        while (true) started += shadowOf(app).nextStartedActivity ?: break
        return started.mapNotNull { it.component?.className }.reversed()
    }

    /** Waits for what real threads (network, database) bring back to the main thread. */
    private fun waitFor(what: () -> Boolean) {
        // Up to 500 rounds of 20 ms sleeps allows about 10,000 ms before the AssertionError. Each
        // round first runs due main-thread tasks so that results posted from other threads can
        // land.
        repeat(500) {
            idle(0)
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Each call uses a new single-thread executor. get blocks until the block ends and rethrows
     * its failure wrapped in an ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    // after 1.5 s the main screen opens with first_enter and the start screen closes
    @Test
    fun opensMainAfterTheDelay() {
        val activity = launch()
        // 1400 ms is short of the 1.5 s delay and 1400 + 200 = 1600 ms is past it, so the two
        // checks bracket the moment the main screen starts.
        idle(1400)
        assertFalse(MainActivity::class.java.name in screens())
        idle(200)
        // The permission screen is started too, so it is filtered out before requiring the main
        // screen to be the only other one.
        assertEquals(listOf(MainActivity::class.java.name), screens().filter { it != PermissionActivity::class.java.name })
        val intent = started.first { it.component?.className == MainActivity::class.java.name }
        // The default of true makes the check fail if the extra is missing, so first_enter must be
        // present and false.
        assertFalse(intent.getBooleanExtra("first_enter", true))
        assertTrue(activity.isFinishing)
        // The captured intent is replayed into a real MainActivity to check that it opens on the
        // bookshelf tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(main.getBinding().tabBookshelf.isSelected)
    }

    @Test
    fun broughtToFrontFinishesAtOnce() {
        val activity = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the screen is already finishing after setup, and 3 s
        // later it has still started nothing, not even the permission screen.
        assertTrue(activity.isFinishing)
        idle(3000)
        assertEquals(emptyList<String>(), screens())
    }

    @Test
    fun defaultToReadOpensTheReaderAfterMain() {
        // commit writes synchronously, so the flag is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("defaultToRead", true).commit()
        launch()
        idle(1600)
        assertEquals(listOf(MainActivity::class.java.name, ReadBookActivity::class.java.name),
            screens().filter { it != PermissionActivity::class.java.name })
    }

    // the start asks for storage and phone through the permission queue
    @Test
    fun asksForPermissionsThroughTheQueue() {
        launch()
        idle(0)
        // started.also { screens() } runs screens only to fill started, then searches the raw
        // intents, which keep their extras, for the permission screen.
        val intent = started.also { screens() }.first { it.component?.className == PermissionActivity::class.java.name }
        val asking = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val asked = shadowOf(asking).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"), asked.requestedPermissions.toList())
        // The shadow grants all three permissions, and an all-granted result is delivered. The
        // permission screen must then finish and leave PermissionDispatcher with no current
        // request.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_GRANTED })
        assertTrue(asking.isFinishing)
        assertNull(PermissionDispatcher.currentRequest)
    }

    // Config.json is fetched and its values stored where the app reads them
    @Test
    fun storesTheRemoteConfig() {
        val activity = launch()
        // Waits for the text the activity appends to its log view once the fetched config is
        // stored.
        waitFor { "配置已更新" in activity.binding.log.text }
        // Each getter's default is the opposite of the expected value, so a missing key fails the
        // check instead of passing by default.
        val ad = prefs("ad_config")
        assertEquals(false, ad.getBoolean("open_ad", true))
        assertEquals(true, ad.getBoolean("open_guide_ad", false))
        assertEquals(false, ad.getBoolean("open_insert_ad", true))
        assertEquals(3, ad.getInt("insert_times", 0))
        assertEquals(0, ad.getInt("reward_today_times", -1))
        assertEquals(1, ad.getInt("adstaku", 0))
        assertEquals("https://download.example/app", prefs("system_config").getString("url", null))
    }

    @Test
    fun failedConfigFetchKeepsStoredValuesAndGoesOn() {
        // With the server stopped, the fetch fails: the log shows the failure text, no ad_config
        // key is written, and the main screen still opens after 1.6 s.
        server.stop()
        val activity = launch()
        waitFor { "配置获取失败" in activity.binding.log.text }
        assertFalse(prefs("ad_config").contains("open_ad"))
        idle(1600)
        assertTrue(MainActivity::class.java.name in screens())
    }

    // A served config with drainage on opens the drainage page with main, drainageTimes times a drainageVersion
    // (a new version counts again); its close mark closes it
    @Test
    fun drainagePageAsOftenAsTheConfigAllows() {
        // Each call serves a config with drainageTimes 1 and the given version, launches a new
        // start screen, and lets the 1.5 s delay pass. It then returns the first DrainageActivity
        // intent among those drained after clearing started, or null.
        fun start(version: Int): Intent? {
            server.serve("Config.json", """{"drainageOpen": true, "drainageTimes": 1, "drainageVersion": $version}""")
            val activity = launch()
            waitFor { "配置已更新" in activity.binding.log.text }
            idle(1600)
            started.clear()
            screens()
            return started.firstOrNull { it.component?.className == DrainageActivity::class.java.name }
        }
        val intent = start(2)!!
        val page = Robolectric.buildActivity(DrainageActivity::class.java, intent).setup().get()
        page.getBinding().ivBack.performClick()
        assertTrue(page.isFinishing)
        // Version 2 has used its one showing, so a second start opens no drainage page. Version 3
        // counts afresh and opens it again.
        assertNull(start(2))
        assertNotNull(start(3))
    }

    @Test
    fun storesTheForbiddenBooks() {
        launch()
        // The forbidden titles are stored as a string set under forbid_books in system_config.
        waitFor { prefs("system_config").contains("forbid_books") }
        assertEquals(setOf("禁书样例一", "禁书样例二"), prefs("system_config").getStringSet("forbid_books", null))
    }

    // expired cache rows and day-old search results are dropped
    @Test
    fun clearsExpiredRows() {
        // The database rows are written off the main thread with offMain before launch.
        val now = System.currentTimeMillis()
        offMain {
            // Cache "old" expired 1 ms ago and "new" expires in one minute. Search result "old" is
            // 2 × 86,400,000 ms (two days) old and "new" is current.
            appDb.cacheDao.insert(Cache().apply { key = "old"; deadline = now - 1 }, Cache().apply { key = "new"; deadline = now + 60_000 })
            appDb.searchBookDao.insert(SearchBook().apply { bookUrl = "old"; time = now - 2 * 86_400_000L },
                SearchBook().apply { bookUrl = "new"; time = now })
        }
        launch()
        // Done when the expired cache row is gone and exactly one of the two search rows remains;
        // the next line checks that the fresh cache row survived.
        waitFor { offMain { appDb.cacheDao.get("old") == null && count("searchBooks where bookUrl in (?, ?)", "old", "new") == 1 } }
        assertEquals("new", offMain { appDb.cacheDao.get("new")?.key })
    }

    /**
     * Runs a raw count query. from is inserted into the SQL text, and only args are bound to the ?
     * placeholders.
     */
    private fun count(from: String, vararg args: String) = appDb.query("select count(*) from $from", args).use { it.moveToFirst(); it.getInt(0) }

    // the first start of a day resets the daily values
    @Test
    fun firstStartOfADayResetsTheDailyValues() {
        // today_times is set a full day back so this launch counts as the day's first start. Every
        // other value is set away from its reset value so that each assertion below shows a reset.
        prefs("app").edit().putLong("today_times", System.currentTimeMillis() - 86_400_000L)
            .putInt("guide_count", 4).putBoolean("show_tuijian", true).putBoolean("show_update", true).commit()
        prefs("ad_config").edit().putInt("insert_booklist_times", 2).putInt("insert_jing_xuan_times", 2)
            .putInt("today_reward_ad_show_times", 2).commit()
        prefs("device").edit().putString("banner_male_pos", "1,2").putStringSet("download_url", setOf("u")).commit()
        prefs("system_config").edit().putLong("read_time", 500).commit()
        launch()
        // The stamp is rewritten to the launch time, and the 60,000 ms window allows for the
        // test's own run time.
        assertTrue(System.currentTimeMillis() - prefs("app").getLong("today_times", 0) < 60_000)
        assertEquals(0, prefs("app").getInt("guide_count", -1))
        assertFalse(prefs("app").getBoolean("show_tuijian", true))
        assertEquals(0, prefs("ad_config").getInt("insert_booklist_times", -1))
        assertEquals(0, prefs("ad_config").getInt("insert_jing_xuan_times", -1))
        assertEquals(0, prefs("ad_config").getInt("today_reward_ad_show_times", -1))
        assertEquals("", prefs("device").getString("banner_male_pos", null))
        assertEquals(0L, prefs("system_config").getLong("read_time", -1))
        assertFalse(prefs("app").getBoolean("show_update", true))
        assertEquals(emptySet<String>(), prefs("device").getStringSet("download_url", null))
        assertFalse(prefs("device").getString("config_uuid", "").isNullOrEmpty())
    }

    @Test
    fun laterStartTheSameDayKeepsTheCounters() {
        // today_times is now, so this is a later start on the same day: the counter keeps its 2,
        // yet show_update is still turned off.
        prefs("app").edit().putLong("today_times", System.currentTimeMillis()).putBoolean("show_update", true).commit()
        prefs("ad_config").edit().putInt("insert_booklist_times", 2).commit()
        launch()
        assertEquals(2, prefs("ad_config").getInt("insert_booklist_times", -1))
        assertFalse(prefs("app").getBoolean("show_update", true))
    }

    // Through app.launch.SplashAdListener: the splash shows in the container, main follows its close
    @Test
    fun splashAdThenMain() {
        // With both ad flags on, the start shows a splash in adContainer instead of going straight
        // to main. 2 s passes the 1.5 s delay, yet main has not started.
        prefs("ad_config").edit().putBoolean("open_ad", true).putBoolean("open_guide_ad", true).commit()
        val activity = launch()
        idle(2000)
        val container = activity.binding.adContainer
        assertEquals(1, container.childCount)
        assertFalse(MainActivity::class.java.name in screens())
        val close = ArrayList<View>()
        // The close control is found by its content description "close". Clicking it and running
        // due tasks starts main and finishes the start screen.
        container.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        idle(0)
        assertTrue(MainActivity::class.java.name in screens())
        assertTrue(activity.isFinishing)
    }
}
