package com.seldara.yedw

import android.app.Activity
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
 * manifest, the launcher activity is started, and every screen it opens is followed and printed.
 * Left out of the test suite; run it with `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START application ${app.javaClass.name} up, App.instance set: ${App.instance === app}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("START no launcher activity in the build yet")
            return
        }
        var hops = 0
        while (intent != null && hops++ < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("START screen reached: ${type.name}")
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            intent = shadowOf(activity).nextStartedActivity
            println("START ${type.name} finished: ${activity.isFinishing}")
        }
    }
}
