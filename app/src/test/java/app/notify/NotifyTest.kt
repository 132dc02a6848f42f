/*
 * Covers three helpers used by the ad and download code. AdLoader.postAdListLoaded posts the
 * loaded list to the listener through the main looper and logs the provider and ad count under the
 * AdLogger tag. TaskRunner in mode 0 posts a completion notification whose id is the file's index
 * in ImageLoader.completedNames, and ImageLoader.notify_count counts the posts.
 * ImageLoader.loadBitmap fetches a URL and decodes it, and gives null for an empty URL or an error
 * status.
 */
package app.notify

import ad.callback.AdLoader
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.app.NotificationCompat
import c3.ExpressFeedListener
import java.io.ByteArrayOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    // loaded feed ads go to the listener on the main thread, with the log line
    @Test
    fun loadedFeedAdsReachTheListenerOnTheMainThread() {
        val got = mutableListOf<String>()
        val listener = object : ExpressFeedListener {
            override fun onAdsLoaded(adProviderType: String, ads: List<*>) {
                // This assertion runs inside the callback, so it fails if the list is delivered
                // off the main thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                got += "$adProviderType:$ads"
            }
            override fun onExposure(ad: Any?, adProviderType: String) {}
            override fun onRenderSuccess(ad: Any?, adProviderType: String) {}
            override fun onRenderFail(ad: Any?, adProviderType: String) {}
            override fun onClick(ad: Any?, adProviderType: String) {}
            override fun onClose(ad: Any?, adProviderType: String) {}
            override fun onRequestStart(adProviderType: String) {}
            override fun onRequestFail(adProviderType: String, message: String?) {}
        }
        AdLoader.postAdListLoaded(listener, "gdt", "feed", listOf("a", "b"))
        // Nothing arrives synchronously; the list is delivered only after the main looper runs.
        assertTrue(got.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("gdt:[a, b]"), got)
        // The count in the log line is the list size, 2 here.
        assertTrue(ShadowLog.getLogsForTag("AdLogger").any { it.msg == "gdt: NativeExpress请求成功了, 请求到2个广告" })
    }

    // mode 0 posts the "download finished" notification under the file's index, five times in all
    @Test
    fun downloadFinishedNotificationIsPostedFiveTimes() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notify_count and completedNames are shared static state, so the counter is zeroed and
        // the name registered before the run.
        ImageLoader.notify_count = 0
        ImageLoader.completedNames.add("book.apk")
        val builder = NotificationCompat.Builder(app, "download").setSmallIcon(android.R.drawable.stat_sys_download_done)
        // run() is called directly on the test thread, so every post has finished before the
        // assertions.
        TaskRunner(builder, "book.apk", null, manager, 0).run()
        assertEquals(5, ImageLoader.notify_count)
        // The notification id is the name's index in completedNames, so the lookup uses that same
        // index.
        val shown = shadowOf(manager).getNotification(ImageLoader.completedNames.indexOf("book.apk"))
        assertEquals("下载完成 点击安装", shadowOf(shown).contentTitle)
        assertEquals("book.apk", shadowOf(shown).contentText)
    }

    // a bitmap from a URL; nothing for an empty url or a failed fetch
    @Test
    fun bitmapIsFetchedAndDecoded() {
        val png = ByteArrayOutputStream().also {
            // A valid 4×3 PNG, so decoding has real image data to work on.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(png)))
            // Responses are served in order: the first request gets the PNG and the second gets a
            // 404.
            server.enqueue(MockResponse().setResponseCode(404))
            assertNotNull(ImageLoader.loadBitmap(server.url("/a.png").toString()))
            assertNull(ImageLoader.loadBitmap(server.url("/b.png").toString()))
        }
        // This runs after the server has closed, so a null here cannot come from a server
        // response.
        assertNull(ImageLoader.loadBitmap(""))
    }
}
