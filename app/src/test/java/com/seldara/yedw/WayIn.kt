package com.seldara.yedw

import android.app.Activity
import android.os.Looper
import android.view.View
import com.seldara.yedw.ui.main.MainActivity
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity started, its "my" tab tapped, then [row]: the screen the row opens, started from the row's intent. */
fun <A : Activity> openFromMyPage(row: Int, screen: Class<A>): A {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    main.get().findViewById<View>(R.id.tab_my)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    main.get().findViewById<View>(row)!!.performClick()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    main.pause().stop().destroy()
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}
