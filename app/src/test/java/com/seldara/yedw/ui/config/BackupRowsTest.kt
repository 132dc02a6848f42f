package com.seldara.yedw.ui.config

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import backup.BackupManager
import com.seldara.yedw.data.appDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.nio.file.Files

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
        assertTrue(BackupManager.ignore.isIgnored("replaceRule"))
    }

    // J-APPUI1-45: restore reads the bookshelf from the backup folder
    @Test
    fun restoreFromFolder() {
        freshDb()
        val dir = Files.createTempDirectory("backup").toFile()
        dir.resolve("bookshelf.json").writeText("""[{"bookUrl":"u1","name":"Restored"}]""")
        val activity = open()
        SharedPrefs.putString(activity, "backupUri", dir.path)
        activity.getBinding().webDavRestore.performClick()
        waitFor { offMain { appDb.bookDao.getBook("u1") }?.name == "Restored" }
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
