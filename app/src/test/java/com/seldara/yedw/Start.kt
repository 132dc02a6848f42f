package com.seldara.yedw

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.base.HttpClientFactory
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The program's start (README): Android's way in, under Robolectric. The application comes up from the
 * manifest, the launcher activity is started, and every screen it opens is followed and printed. The
 * maker's servers are the local stand-in server (stubs/server). A permission request is answered as a
 * person would: allowed. With -Dstart.openAd=true the stored config turns the splash ad on; a shown ad is closed
 * as a person would.
 * Left out of the test suite; run it with `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
class Start {

    @Test
    fun start() {
        val server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
        try {
            run()
        } finally {
            server.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("START application ${app.javaClass.name} up, App.instance set: ${App.instance === app}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("START no launcher activity in the build yet")
            return
        }
        if (System.getProperty("start.openAd") == "true") {
            app.getSharedPreferences("ad_config", 0).edit().putBoolean("open_ad", true).putBoolean("open_guide_ad", true).commit()
        }
        val intents = ArrayDeque(listOf(launch))
        var hops = 0
        while (intents.isNotEmpty() && hops++ < 8) {
            val intent = intents.removeFirst()
            if (intent.component == null) {
                println("START intent outside the app: ${intent.action} ${intent.data ?: ""}")
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("START screen reached: ${type.name}")
            answerPermissions(activity)
            closeAd(activity)
            // Lets the screen's timers run and its network answers (real threads) come back.
            repeat(20) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(25)
            }
            var next: Intent? = shadowOf(activity).nextStartedActivity
            while (next != null) {
                intents.addLast(next)
                next = shadowOf(activity).nextStartedActivity
            }
            println("START ${type.name} finished: ${activity.isFinishing}")
        }
    }

    private fun closeAd(activity: Activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val close = ArrayList<android.view.View>()
        activity.window.decorView.findViewsWithText(close, "close", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val ad = close.firstOrNull() ?: return
        val where = runCatching { activity.resources.getResourceEntryName((ad.parent.parent as android.view.View).id) }
        println("START ad shown in ${where.getOrDefault("the screen")}; closed")
        ad.performClick()
    }

    private fun answerPermissions(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        println("START permissions asked: ${asked.requestedPermissions.joinToString()}; allowed")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
}
