/*
 * Checks the update dialog's download path from start to finish under Robolectric. The toolbar's
 * download item must start DownloadService with the "start" action and the file name. The test
 * then starts that service itself with the recorded intent and waits for a file whose bytes match
 * the stub APK. A LocalServer runs for the whole test and is stopped in the finally block.
 */
package com.seldara.yedw.ui.about

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.base.HttpClientFactory
import com.seldara.yedw.service.DownloadService
import com.seldara.yedw.ui.config.waitFor
import com.yystv.www.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    // the download item starts the download service, which fetches the file
    @Test
    fun downloadItemDownloadsTheUpdate() {
        val server = LocalServer.start()
        // This is set only for the test's duration and reset to null in finally, so the setting
        // does not outlive the test.
        HttpClientFactory.localServer = server.url()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = UpdateDialog.newInstance("https://download.example/app/app.apk", "app.apk", "notes")
            dialog.showNow(activity.supportFragmentManager, "update")
            // performIdentifierAction fires the menu item as if it were tapped, without needing
            // the toolbar to be laid out.
            dialog.requireView().findViewById<Toolbar>(R.id.tool_bar)!!.menu.performIdentifierAction(R.id.menu_download, 0)
            val intent: Intent = shadowOf(activity.application).nextStartedService
            assertEquals("start", intent.action)
            assertEquals("app.apk", intent.getStringExtra("fileName"))
            // Robolectric only records started services, so the service is built by hand from the
            // recorded intent and given one start command (flags 0, startId 1).
            Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
            val file = File(DownloadService.downloadDir(activity), "app.apk")
            // The relative path depends on the working directory, so the path from the module
            // directory is tried first and the path from the project root is the fallback.
            val served = File("../stubs/server/app.apk").takeIf { it.isFile } ?: File("stubs/server/app.apk")
            // Comparing bytes, not only checking that the file exists, keeps waiting until the
            // download has been written out in full.
            waitFor { file.isFile && file.readBytes().contentEquals(served.readBytes()) }
        } finally {
            server.stop()
            HttpClientFactory.localServer = null
        }
    }
}
