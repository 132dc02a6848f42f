/*
 * These tests open the book-source screen from the my page and drive its buttons, rows and dialogs
 * against a database seeded with two sources. Those are "a" (Alpha, group "web") and "b" (Beta,
 * group "local"). Database reads go through offMain. Rows and dialogs are reached by forcing a
 * RecyclerView layout or by idling the main looper so fragment transactions commit. The import
 * tests build QrCodeActivity by hand and pass results between activities with receiveResult.
 * qrPicture draws a real code image for the scan path.
 */
package com.seldara.yedw.ui.book.source.manage

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.databinding.ItemBookSourceBinding
import com.seldara.yedw.databinding.ItemGroupManageBinding
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.seldara.yedw.ui.association.ImportBookSourceDialog
import com.seldara.yedw.ui.config.CheckSourceConfig
import com.seldara.yedw.ui.qrcode.QrCodeActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import service.SourceCheckState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.seldara.yedw.openFromMyPage
import com.yystv.www.R
import java.io.File

/** The book sources, opened from the my page's row. */
@RunWith(RobolectricTestRunner::class)
class BookSourceActivityTest : com.seldara.yedw.ServerTest() {
    /**
     * The group is nullable, so a source can be made with no group.
     */
    private fun source(url: String, name: String, group: String?) =
        BookSource(name).apply { bookSourceUrl = url; bookSourceGroup = group }

    /**
     * measure(0, 0) is an UNSPECIFIED measure. Together with an explicit 1000×2000 layout it binds
     * the rows, since no real layout pass runs. Without it, findViewHolderForAdapterPosition
     * returns null and the cast fails.
     */
    private fun row(list: RecyclerView, i: Int): ItemViewHolder {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(i) as ItemViewHolder
    }

    private fun open(): BookSourceActivity {
        // The database is reset on every open, so each test starts from the same two sources
        // whatever an earlier test saved.
        freshDb()
        offMain { appDb.bookSourceDao.insert(source("a", "Alpha", "web"), source("b", "Beta", "local")) }
        val activity = openFromMyPage(R.id.ll_source, BookSourceActivity::class.java)
        // Loading is asynchronous, so the test waits until both seeded sources are listed.
        waitFor { activity.sourceAdapter.itemCount == 2 }
        return activity
    }

    // the row switch turns the source off and saves it
    @Test
    fun rowSwitchSavesTheSource() {
        val activity = open()
        val binding = row(activity.getBinding().recyclerView, 0).binding as ItemBookSourceBinding
        binding.swtEnabled.performClick()
        // Polls the database rather than the row, so the test passes only once the change has been
        // saved. The test expects row 0 to hold source "a".
        waitFor { offMain { appDb.bookSourceDao.all.first { it.bookSourceUrl == "a" }.enabled } == false }
    }

    // the search button lists the matching sources only; clear (ClickDispatcher3 kind 13) all again; back closes
    @Test
    fun searchFiltersAndBackCloses() {
        val activity = open()
        // "Bet" matches only Beta's name, so the filtered list has one row.
        activity.getBinding().searchEdit.setText("Bet")
        activity.getBinding().tvSearch.performClick()
        waitFor { activity.sourceAdapter.itemCount == 1 }
        assertEquals("Beta", activity.sourceAdapter.getItem(0)!!.bookSourceName)
        activity.getBinding().tvClear.performClick()
        waitFor { activity.sourceAdapter.itemCount == 2 }
        // Clear empties the search box as well as restoring the full list.
        assertEquals("", activity.getBinding().searchEdit.text.toString())
        activity.getBinding().ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    // a row's box selects it
    @Test
    fun rowBoxSelects() {
        val activity = open()
        (row(activity.getBinding().recyclerView, 1).binding as ItemBookSourceBinding).cbBookSource.performClick()
        // tvSelected shows the count of selected rows as text.
        assertEquals("1", activity.getBinding().tvSelected.text.toString())
    }

    // select all, then (all selected) invert to none
    @Test
    fun selectAllThenInvert() {
        val activity = open()
        activity.getBinding().tvSelectAll.performClick()
        assertEquals("2", activity.getBinding().tvSelected.text.toString())
        // With both rows already selected, the same button inverts the selection, dropping the
        // count from "2" to "0".
        activity.getBinding().tvSelectAll.performClick()
        assertEquals("0", activity.getBinding().tvSelected.text.toString())
    }

    // stop check clears the running flag
    @Test
    fun stopCheck() {
        val activity = open()
        // The flag is set directly, so the button is tested without a check actually running.
        SourceCheckState.checking = true
        activity.getBinding().tvStopCheck.performClick()
        assertFalse(SourceCheckState.checking)
    }

    // an empty timeout is refused; 15 s is saved with the flags and closes; cancel closes
    @Test
    fun checkSourceConfig() {
        val activity = open()
        fun config(): CheckSourceConfig {
            activity.getBinding().tvCheckConfig.performClick()
            // Idling lets the dialog's fragment transaction commit, so the tag lookup below can
            // find it.
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("checkSourceConfig") as CheckSourceConfig
        }
        var dialog = config()
        // An empty timeout only brings up a toast, and the dialog stays open for the next steps.
        dialog.getBinding().checkSourceTimeout.setText("")
        dialog.getBinding().tvOk.performClick()
        assertEquals("超时不能为空", ShadowToast.getTextOfLatestToast())
        // the two switches keep one of them on (ActionClickListener2 kind 16, ClickDispatcher4 kind 17)
        dialog.getBinding().checkDiscovery.isChecked = false
        dialog.getBinding().checkSearch.performClick()
        assertTrue(dialog.getBinding().checkSearch.isChecked)
        dialog.getBinding().checkDiscovery.isChecked = true
        // This leaves search off and discovery on, which is why the saved checkSearch is false
        // below.
        dialog.getBinding().checkSearch.isChecked = false
        dialog.getBinding().checkDiscovery.performClick()
        assertTrue(dialog.getBinding().checkDiscovery.isChecked)
        dialog.getBinding().checkSourceTimeout.setText("15")
        dialog.getBinding().tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout is typed in seconds and saved in milliseconds: 15 × 1000 = 15000.
        assertEquals(15000L, SharedPrefs.prefs(activity).getLong("checkSourceTimeout", 0))
        assertFalse(SharedPrefs.prefs(activity).getBoolean("checkSearch", true))
        assertFalse(dialog.isAdded)
        // config() opens a new dialog instance, which is then closed with cancel.
        dialog = config()
        dialog.getBinding().tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    /**
     * Encodes the text into a 300×300 QR matrix and paints set cells opaque black (-0x1000000) and
     * the rest white (-1). The bitmap is saved as a PNG under cacheDir, and its file URI is
     * returned. Every call overwrites the same qr.png.
     */
    private fun qrPicture(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        val file = File(app.cacheDir, "qr.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Idles first so the dialog's fragment transaction has committed before it is looked up by
     * tag.
     */
    private fun importDialog(activity: BookSourceActivity): ImportBookSourceDialog {
        idle()
        return activity.supportFragmentManager.findFragmentByTag("ImportBookSourceDialog") as ImportBookSourceDialog
    }

    // a code scanned from a picture (ResultDispatcher2 kind 10) opens the import dialog on its text;
    // select all (ActionClickListener2 kind 1) turns all off, then on; OK (ClickDispatcher4 kind 4) lists them at once
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun importFromAScannedPicture() {
        val activity = open()
        activity.getBinding().tvQr.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java, scan.intent).setup().get()
        qr.getBinding().tvChoosePicture.performClick()
        // a file that is no picture is told like a picture without a code
        val text = File(app.cacheDir, "qr.txt").apply { writeText("no picture") }
        // The test forwards the picker's result by hand with the plain-text file as its data.
        shadowOf(qr).receiveResult(shadowOf(qr).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
        assertFalse(qr.isFinishing)
        qr.getBinding().tvChoosePicture.performClick()
        val pick = shadowOf(qr).nextStartedActivityForResult
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(qrPicture("""[{"bookSourceUrl":"c","bookSourceName":"Gamma"}]""")))
        assertTrue(qr.isFinishing)
        // The scanner's result code and intent are passed back to the source screen, and that
        // opens the import dialog.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        val dialog = importDialog(activity)
        waitFor { dialog.itemsAdapter.itemCount == 1 }
        val b = dialog.viewBinding!!
        b.tvSelectAll.performClick()
        // Every item starts selected, so the first press deselects the single item and the count
        // reads "0/1".
        assertEquals("0/1", b.tvCount.text.toString())
        b.tvSelectAll.performClick()
        b.tvOk.performClick()
        // Three rows means the two seeded sources plus Gamma.
        waitFor { activity.sourceAdapter.itemCount == 3 }
        assertFalse(dialog.isAdded)
    }

    // an empty scan is refused in the dialog's own line; cancel (ActionClickListener kind 4) closes it
    @Test
    fun emptyScanIsRefused() {
        val activity = open()
        activity.getBinding().tvQr.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // An empty "result" extra stands for a scan that read nothing.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", ""))
        val dialog = importDialog(activity)
        // The refusal replaces the count text in the dialog instead of showing a toast.
        waitFor { dialog.viewBinding!!.tvCount.text.toString() == "不能为空" }
        dialog.viewBinding!!.tvCancel.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    // enable all (ClickHandler kind 12) and disable all (ViewClickHandler kind 18) save every listed source; the rows show it
    @Test
    fun enableAndDisableAll() {
        val activity = open()
        // Calls row() on every poll, so the switch is read from a freshly bound row.
        fun switch() = (row(activity.getBinding().recyclerView, 1).binding as ItemBookSourceBinding).swtEnabled.isChecked
        activity.getBinding().tvDisableAll.performClick()
        waitFor { offMain { appDb.bookSourceDao.all.none { it.enabled } } && !switch() }
        activity.getBinding().tvEnableAll.performClick()
        waitFor { offMain { appDb.bookSourceDao.all.all { it.enabled } } && switch() }
    }

    // the more menu (ActionClickListener kind 17) lists the groups; a group picked lists its sources
    @Test
    fun moreMenuPicksAGroup() {
        val activity = open()
        activity.getBinding().tvMore.performClick()
        val views = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(views, "local", View.FIND_VIEWS_WITH_TEXT)
        // single() also checks that the menu shows "local" exactly once.
        views.single().performClick()
        waitFor { activity.sourceAdapter.itemCount == 1 }
        assertEquals("Beta", activity.sourceAdapter.getItem(0)!!.bookSourceName)
    }

    // a group's edit opens the rename alert; OK renames the group in its sources
    @Test
    fun renameGroup() {
        val activity = open()
        activity.getBinding().tvGroup.performClick()
        // The group dialog is added asynchronously, so the test waits for its tag before casting.
        waitFor { activity.supportFragmentManager.findFragmentByTag("groupManage") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("groupManage") as GroupManageDialog
        waitFor { dialog.adapter.itemCount == 2 }
        // The dialog's root view is the RecyclerView itself.
        val list = dialog.requireView() as RecyclerView
        (row(list, 0).binding as ItemGroupManageBinding).tvEdit.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val edit = findEdit(alert)
        edit.setText("net")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Renaming the group rewrites the group of each source in it, so source "a" moves from
        // "web" to "net".
        waitFor { offMain { appDb.bookSourceDao.all.first { it.bookSourceUrl == "a" }.bookSourceGroup } == "net" }
        assertFalse(alert.isShowing)
    }

    /**
     * Finds the alert's input by its prefilled text, the old group name "web", and keeps only the
     * EditText among the matches. If the input started empty, first() would throw.
     */
    private fun findEdit(alert: AlertDialog): EditText {
        val views = ArrayList<android.view.View>()
        alert.window!!.decorView.findViewsWithText(views, "web", android.view.View.FIND_VIEWS_WITH_TEXT)
        return views.filterIsInstance<EditText>().first()
    }
}
