package app.ui.click2

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.HttpClientFactory
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ItemClickHandlerTest {
    // Featured tab on the female picks: tapping the female header goes back to the male picks (kind 3)
    @Test
    fun femaleHeaderSwitchesBackToTheMalePicks() {
        val server = LocalServer.start()
        HttpClientFactory.localServer = server.url()
        try {
            val app = RuntimeEnvironment.getApplication()
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            val main = controller.get()
            main.getBinding().tabJingxuan.performClick()
            var featured: JingXuanFragment? = null
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                featured = main.supportFragmentManager.fragments.firstOrNull { it is JingXuanFragment && it.categoryList != null } as JingXuanFragment?
                if (featured != null) break
                Thread.sleep(20)
            }
            val binding = featured!!.binding
            binding.llMale.performClick()
            assertEquals(View.VISIBLE, binding.llFemale.visibility)
            binding.llFemale.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, binding.llMale.visibility)
            assertEquals(View.GONE, binding.llFemale.visibility)
            assertEquals(0, binding.viewPager.currentItem)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
            HttpClientFactory.localServer = null
        }
    }
}
