package com.seldara.yedw.ui.config

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import backup.BackupManager
import com.seldara.yedw.data.appDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.nio.file.Files
import java.io.File
import java.net.URL
import app.permission.PermissionActivity
import com.seldara.yedw.data.entities.RssSource
import helper.BackupHelper
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupRowsTest {
    private fun open() = Robolectric.buildActivity(BackupConfigActivity::class.java).setup().get()

    // J-APPUI1-45: the restore-ignore choices are stored on OK
    @Test
    fun restoreIgnoreChoices() {
        val activity = open()
        activity.getBinding().restoreIgnore.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val views = ArrayList<View>()
        alert.window!!.decorView.findViewsWithText(views, "replaceRule", View.FIND_VIEWS_WITH_TEXT)
        (views.single() as CheckBox).performClick()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { BackupManager.ignore.isIgnored("replaceRule") }
    }

    private fun rssUrls() = offMain { appDb.rssSourceDao.all.map { it.sourceUrl } }

    // J-APPUI1-45: backup now writes the folder and WebDAV; restore (no folder copy left) takes WebDAV's
    @Test
    fun backupNowAndRestoreThroughWebDav() {
        val server = LocalServer.start()
        try {
            freshDb()
            offMain { appDb.rssSourceDao.insert(RssSource().apply { sourceUrl = "http://r.example/" }) }
            val activity = open()
            val dir = Files.createTempDirectory("backup").toFile()
            SharedPrefs.putString(activity, "backupUri", dir.path)
            activity.getBinding().webDavUrl.setText(server.url() + "/dav")
            shadowOf(activity.application).grantPermissions(*BackupHelper.STORAGE_PERMISSIONS)
            activity.getBinding().webDavBackup.performClick()
            waitFor { shadowOf(activity.application).peekNextStartedActivity()?.component?.className == PermissionActivity::class.java.name }
            Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
                .onRequestPermissionsResult(1, BackupHelper.STORAGE_PERMISSIONS, intArrayOf(0, 0))
            waitFor { offMain { runCatching { URL(server.url() + "/dav/books/backup.json").readText() }.getOrNull() }?.contains("r.example") == true }
            assertTrue(File(dir, BackupManager.FILE_NAME).delete())
            offMain { appDb.rssSourceDao.delete(*appDb.rssSourceDao.all.toTypedArray()) }
            activity.getBinding().webDavRestore.performClick()
            waitFor { rssUrls() == listOf("http://r.example/") }
        } finally {
            server.stop()
        }
    }

    // J-APPUI1-45: without WebDAV, restore reads the backup folder
    @Test
    fun restoreFromFolder() {
        freshDb()
        val dir = Files.createTempDirectory("backup").toFile()
        dir.resolve(BackupManager.FILE_NAME).writeText("""{"rssSource":[{"sourceUrl":"http://f.example/"}]}""")
        val activity = open()
        SharedPrefs.putString(activity, "backupUri", dir.path)
        activity.getBinding().webDavRestore.performClick()
        waitFor { rssUrls() == listOf("http://f.example/") }
        waitFor { ShadowToast.getTextOfLatestToast() == "恢复成功" }
    }

    // J-APPUI1-45: each tab shows its own panel only
    @Test
    fun tabs() {
        val b = open().getBinding()
        b.tvTab2.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.lin1.visibility, b.lin2.visibility))
        b.tvTab1.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.lin1.visibility, b.lin2.visibility))
    }
}
