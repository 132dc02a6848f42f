/*
 * Drives the backup screen, opened through the my page's data row, with Robolectric. Each test
 * clicks the binding's views, then checks stored preferences, ConfigStore entries, database rows,
 * files and the text of the latest toast. Work on real threads is awaited with waitFor, which
 * idles the main looper up to 500 times with 20 ms pauses between rounds. Database reads and
 * writes go through offMain, which blocks until a one-thread executor returns. The WebDAV test
 * writes under server.url() of the ServerTest base, and tests that count rows first empty the
 * shared database with freshDb.
 */
package com.seldara.yedw.ui.config

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.permission.PermissionActivity
import b4.ConfigStore
import backup.BackupManager
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.openFromMyPage
import com.seldara.yedw.ui.document.HandleFileActivity
import com.yystv.www.R
import helper.BackupHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.io.File
import java.net.URL
import java.nio.file.Files

/** Backup and restore, opened from the my page's row. */
@RunWith(RobolectricTestRunner::class)
class BackupRowsTest : com.seldara.yedw.ServerTest() {
    /**
     * Each test opens its own screen through this helper, so no view state carries from one test
     * to the next.
     */
    private fun open() = openFromMyPage(R.id.ll_data, BackupConfigActivity::class.java)

    // the restore-ignore choices are stored on OK
    @Test
    fun restoreIgnoreChoices() {
        val activity = open()
        activity.getBinding().restoreIgnore.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val views = ArrayList<View>()
        // findViewsWithText matches any text containing the given string, ignoring case. single()
        // fails the test unless exactly one view in the dialog carries the "replaceRule" label.
        alert.window!!.decorView.findViewsWithText(views, "replaceRule", View.FIND_VIEWS_WITH_TEXT)
        (views.single() as CheckBox).performClick()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The choice is stored only after OK is tapped. waitFor fails with "timed out" after about
        // ten seconds (500 rounds of 20 ms) if the choice never shows as ignored.
        waitFor { BackupManager.ignore.isIgnored("replaceRule") }
    }

    /**
     * Reads every stored RSS source's URL through offMain, which blocks the test until the worker
     * thread returns the list.
     */
    private fun rssUrls() = offMain { appDb.rssSourceDao.all.map { it.sourceUrl } }

    // backup now asks for storage; refused, the settings page (PermissionActivity, CallbackDispatcher
    // kind 1) asks again on the way back, and the backup writes the folder and WebDAV; restore (no folder copy left)
    // takes WebDAV's, each setting with its own type
    @Test
    fun backupNowAndRestoreThroughWebDav() {
        // Starts from empty tables so the restored list can be compared with exactly one URL.
        freshDb()
        offMain { appDb.rssSourceDao.insert(RssSource().apply { sourceUrl = "http://r.example/" }) }
        val activity = open()
        val dir = Files.createTempDirectory("backup").toFile()
        // The backup folder is set as a plain file path, so the backup's copy lands in dir and can
        // be deleted below.
        SharedPrefs.putString(activity, "backupUri", dir.path)
        // 15000 is the value the backup must carry. It is overwritten with 1 before the restore,
        // and the final check asks for 15000 back as a Long, so a restore that lost the value or
        // its type would fail.
        SharedPrefs.prefs(activity).edit().putLong("checkSourceTimeout", 15000L).commit()
        activity.getBinding().webDavUrl.setText(server.url() + "/dav")
        activity.getBinding().webDavBackup.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == PermissionActivity::class.java.name }
        // -1 is PackageManager.PERMISSION_DENIED for both storage permissions, given under request
        // code 1. The dialog that follows is answered with its positive button.
        Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .onRequestPermissionsResult(1, BackupHelper.STORAGE_PERMISSIONS, intArrayOf(-1, -1))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // past the system's permission request that the first one recorded
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == null }
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, next).setup().get()
        val settings = shadowOf(permission).nextStartedActivityForResult
        // The second PermissionActivity must send the user to the app's details page in the system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Permissions are granted before the cancelled result comes back, so the check made on
        // return finds them held and the backup goes ahead.
        shadowOf(app).grantPermissions(*BackupHelper.STORAGE_PERMISSIONS)
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitFor { ShadowToast.getTextOfLatestToast() == "备份成功" }
        // The WebDAV copy is read back over HTTP from the server's /dav/books path and must hold
        // the inserted source's host.
        assertTrue(offMain { URL(server.url() + "/dav/books/backup.json").readText() }.contains("r.example"))
        // delete() returning true proves the folder copy existed. Removing it leaves WebDAV as the
        // only copy the restore can take.
        assertTrue(File(dir, BackupManager.FILE_NAME).delete())
        // Empties the RSS table so the restored row can only come from the backup.
        offMain { appDb.rssSourceDao.delete(*appDb.rssSourceDao.all.toTypedArray()) }
        SharedPrefs.prefs(activity).edit().putLong("checkSourceTimeout", 1L).commit()
        activity.getBinding().webDavRestore.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "恢复成功" }
        assertEquals(listOf("http://r.example/"), rssUrls())
        assertEquals(15000L, SharedPrefs.prefs(activity).getLong("checkSourceTimeout", 0))
    }

    // the restore folder is picked (ActionClickListener kind 19); a broken backup there says so, a good one
    // is restored
    @Test
    fun restoreFromPickedFolder() {
        freshDb()
        val dir = Files.createTempDirectory("backup").toFile()
        val activity = open()
        activity.getBinding().restoreFile.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, pick.intent.component!!.className)
        // The picker's result carries the temp folder's path as the Uri before any file exists in
        // it; the backup file is written afterwards.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(dir.path)))
        // Unparsable JSON must end in a toast beginning "恢复失败" rather than a crash. The text after
        // that prefix is not checked.
        dir.resolve(BackupManager.FILE_NAME).writeText("{broken")
        activity.getBinding().webDavRestore.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("恢复失败") == true }
        // A backup holding only an rssSource array is enough for a restore. Afterwards the table
        // must hold just that one URL, since freshDb emptied it.
        dir.resolve(BackupManager.FILE_NAME).writeText("""{"rssSource":[{"sourceUrl":"http://f.example/"}]}""")
        activity.getBinding().webDavRestore.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "恢复成功" }
        assertEquals(listOf("http://f.example/"), rssUrls())
    }

    // each tab shows its own panel only
    @Test
    fun tabs() {
        val b = open().getBinding()
        b.tvTab2.performClick()
        // Visibility pairs are compared as lists so one assertion covers both panels.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.lin1.visibility, b.lin2.visibility))
        b.tvTab1.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.lin1.visibility, b.lin2.visibility))
    }

    // direct-link upload: an empty upload URL is refused; filled fields are stored and close;
    // clear (ClickDispatcher3 kind 16) removes them and closes; cancel closes
    @Test
    fun directLinkUpload() {
        val backup = open()
        // Taps the row and runs pending fragment transactions so the shown dialog is added. It
        // then requires exactly one DirectLinkUploadConfig among the fragments. It is called once
        // per case, since each case ends with the dialog dismissed.
        fun opened(): DirectLinkUploadConfig {
            backup.getBinding().directLinkUpload.performClick()
            backup.supportFragmentManager.executePendingTransactions()
            return backup.supportFragmentManager.fragments.filterIsInstance<DirectLinkUploadConfig>().single()
        }
        var dialog = opened()
        val b = dialog.getBinding()
        // Tapping OK while the upload URL is still empty must only show a toast.
        b.tvOk.performClick()
        assertEquals("上传Url不能为空", ShadowToast.getTextOfLatestToast())
        b.editUploadUrl.setText("https://up.example/")
        // The backslash keeps Kotlin from reading $ as a template, so the stored rule is the
        // literal $.url.
        b.editDownloadUrlRule.setText("\$.url")
        b.tvOk.performClick()
        assertEquals("https://up.example/", ConfigStore.getString("directLinkUploadUrl"))
        assertEquals("\$.url", ConfigStore.getString("directLinkDownloadUrlRule"))
        // Dismissal is committed as a fragment transaction, so pending transactions are run before
        // isAdded is checked.
        backup.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
        dialog = opened()
        dialog.getBinding().tvClear.performClick()
        // Clear removes the upload URL from ConfigStore, which then returns null for it.
        assertNull(ConfigStore.getString("directLinkUploadUrl"))
        backup.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
        dialog = opened()
        dialog.getBinding().tvCancel.performClick()
        backup.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }
}
