/*
 * Robolectric tests for the reader's dialogs on a 360×640dp screen. Each test opens the reader
 * through ReaderFixture. It then opens a sheet, either through an activity method or with show(),
 * and fetches it with ReaderFixture.sheet, or with childSheet when a sheet opens another sheet.
 * Views are clicked through each dialog's binding. Results are checked in the global
 * ReadBookConfig, in SharedPrefs, in started activities and services, or in view state. These
 * stores outlive a single dialog, so tests set a known value before acting on it.
 */
package com.seldara.yedw.ui.book.read

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.service.ReadAloudService
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.AutoReadDialog
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog
import com.seldara.yedw.ui.book.read.config.HttpTtsEditDialog
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog
import com.seldara.yedw.ui.book.toc.ChapterListFragment
import com.seldara.yedw.ui.book.toc.TocActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs
import java.io.File

/** The dialogs the reader's sheets open: auto read, read aloud, speech engines, background config, content edit, chapter list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadDialogsTest {

    // auto read: "+" raises the speed by one, "-" (app.ad.task.ClickDispatcher 7) lowers it, "default" sets it back to 38
    @Test
    fun autoReadSpeedButtons() {
        val activity = ReaderFixture.open().get()
        // A known start of 10 makes the expected values after + and - exactly 11 and 10.
        ReadBookConfig.autoReadSpeed = 10
        activity.onAutoPageClick()
        val dialog = ReaderFixture.sheet<AutoReadDialog>(activity)
        dialog.binding.tvAdd.performClick()
        assertEquals(11, ReadBookConfig.autoReadSpeed)
        // The speed label is the number followed by "s".
        assertEquals("11s", dialog.binding.tvSpeed.text.toString())
        dialog.binding.tvSub.performClick()
        assertEquals(10, ReadBookConfig.autoReadSpeed)
        dialog.binding.tvReset.performClick()
        // Reset does not depend on the earlier value and always expects 38.
        assertEquals(38, ReadBookConfig.autoReadSpeed)
    }

    // read aloud: speech rate +1 is stored and shown; "from the last chapter" starts speaking and closes the panel
    @Test
    fun readAloudRateAndLastChapter() {
        val activity = ReaderFixture.open().get()
        // The value comes before the key here; getInt below takes its default of 0 in the same
        // place.
        SharedPrefs.putInt(activity, 10, "ttsSpeechRate")
        activity.onReadAloudClick()
        val dialog = ReaderFixture.sheet<ReadAloudDialog>(activity)
        dialog.binding.tvTtsSpeedAdd.performClick()
        assertEquals(11, SharedPrefs.getInt(activity, 0, "ttsSpeechRate"))
        // The seek bar follows the stored rate.
        assertEquals(11, dialog.binding.seekTtsSpeechRate.progress)
        dialog.binding.tvLastChapter.performClick()
        // The service is started through the application, so its shadow records the start.
        assertEquals(ReadAloudService::class.java.name, shadowOf(activity.application).nextStartedService.component!!.className)
        // The read-aloud sheet dismisses itself once speaking starts.
        waitFor { activity.supportFragmentManager.fragments.none { it is ReadAloudDialog } }
    }

    // a long press on an online engine opens its editor; OK saves the new name in the list
    @Test
    fun httpTtsEdit() {
        val activity = ReaderFixture.open().get()
        activity.onReadAloudClick()
        val aloud = ReaderFixture.sheet<ReadAloudDialog>(activity)
        aloud.binding.tvEngine.performClick()
        val engines = ReaderFixture.childSheet<SpeakEngineDialog>(aloud)
        // Imports an online engine with id 7 so there is a known row to edit.
        engines.viewModel.value.importSource("""{"id":7,"name":"旧名","url":"http://tts/{{text}}"}""")
        engines.adapter.refresh()
        // first throws if the imported engine never shows in the adapter, which fails the test.
        val row = (0 until engines.adapter.itemCount).first { engines.adapter.getItem(it)?.name == "旧名" }
        // The row needs a laid-out view holder before it can be long-pressed.
        waitFor { engines.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        engines.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        val edit = ReaderFixture.childSheet<HttpTtsEditDialog>(engines)
        assertEquals("旧名", edit.binding.etName.text.toString())
        edit.binding.etName.setText("新名")
        edit.binding.tvOk.performClick()
        // The view model's list must hold the new name before the adapter shows it.
        assertEquals("新名", engines.viewModel.value.httpTtsList.single { it.id == 7L }.name)
        waitFor { engines.adapter.getItem(row)?.name == "新名" }
    }

    // a system engine row picks that engine as SelectItem JSON
    @Test
    fun systemEngine() {
        val activity = ReaderFixture.open().get()
        // FLAG_SYSTEM marks this package as a system app.
        val app = android.content.pm.ApplicationInfo().apply { packageName = "tts.engine"; flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM }
        val pm = shadowOf(activity.packageManager)
        pm.addOrUpdateService(android.content.pm.ServiceInfo().apply {
            packageName = "tts.engine"; name = "tts.engine.Service"; nonLocalizedLabel = "系统引擎"; applicationInfo = app
        })
        // The intent filter makes the service answer TextToSpeech's service action, so the engine
        // list can find it.
        pm.addIntentFilterForService(android.content.ComponentName("tts.engine", "tts.engine.Service"),
            android.content.IntentFilter(android.speech.tts.TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        activity.onReadAloudClick()
        val aloud = ReaderFixture.sheet<ReadAloudDialog>(activity)
        aloud.binding.tvEngine.performClick()
        val engines = ReaderFixture.childSheet<SpeakEngineDialog>(aloud)
        // The first child of the system engine list is the one registered above.
        engines.binding.llSystemEngines!!.getChildAt(0).performClick()
        // The selection is stored as JSON holding the label as title and the package as value.
        assertEquals("""{"title":"系统引擎","value":"tts.engine"}""", engines.selectedEngine)
    }

    // background config: the entered style text replaces the style in use; backup asks for a folder;
    // restore (ViewClickHandler 11) puts a preset back; delete (ActionClickListener2 8) keeps the presets
    @Test
    fun bgTextConfig() {
        val activity = ReaderFixture.open().get()
        BgTextConfigDialog().show(activity.supportFragmentManager, "bgText")
        val dialog = ReaderFixture.sheet<BgTextConfigDialog>(activity)
        dialog.binding.tvBackup.performClick()
        // Backup asks for a folder through the document tree picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        dialog.binding.tvRestore.performClick()
        // Item 1 of the preset list is expected to be the preset named "护眼".
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("护眼", ReadBookConfig.durConfig.name)
        dialog.binding.tvDelete.performClick()
        // Deleting is refused with a toast while only the minimum number of presets exists.
        assertEquals("数量已是最少,不能删除.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        dialog.binding.tvEditText.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The Gson round trip makes a separate copy, so renaming it does not touch durConfig
        // before the import.
        val config = Gson().fromJson(Gson().toJson(ReadBookConfig.durConfig), ReadBookConfig.Config::class.java).apply { name = "导入的" }
        alert.findViewById<android.widget.EditText>(com.yystv.www.R.id.edit_view)!!.setText(Gson().toJson(config))
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Importing is asynchronous; the new name shows that the entered style replaced the one in
        // use.
        waitFor { ReadBookConfig.durConfig.name == "导入的" }
    }

    // the tip dialog's header tip, footer mode and tip colour (ClickDispatcher5 12) are picked from their lists and stored
    @Test
    fun tipHeaderAndFooter() {
        val activity = ReaderFixture.open().get()
        com.seldara.yedw.ui.book.read.config.TipConfigDialog().show(activity.supportFragmentManager, "tip")
        val dialog = ReaderFixture.sheet<com.seldara.yedw.ui.book.read.config.TipConfigDialog>(activity)
        dialog.binding.tvHeaderLeft!!.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        // The picked list position is stored as an int under tipHeaderLeft.
        assertEquals(2, SharedPrefs.getInt(activity, 0, "tipHeaderLeft"))
        dialog.binding.tvFooterMode!!.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // The same list-position rule applies to footerMode and, below, to tipColorMode.
        assertEquals(1, SharedPrefs.getInt(activity, 0, "footerMode"))
        dialog.binding.tvTipColor.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(1, SharedPrefs.getInt(activity, 0, "tipColorMode"))
    }

    // Content edit (opened by a long press on the chapter title): the saved text is shown on the page
    @Test
    fun contentEdit() {
        val activity = ReaderFixture.open().get()
        // A long press on the chapter title opens the content editor.
        activity.getBinding().tvChapterName.performLongClick()
        val dialog = ReaderFixture.sheet<ContentEditDialog>(activity)
        dialog.binding.contentView.setText("改过的正文")
        dialog.binding.tvSave.performClick()
        // The page is laid out again after the save, so the test waits for the text to appear.
        waitFor { activity.getBinding().readView.text.toString().contains("改过的正文") }
    }

    // the chapter list's "latest" button scrolls to the last chapter
    @Test
    fun chapterListJumpsToLast() {
        val file = File.createTempFile("long", ".txt")
        // Forty chapters, each a title line and a body line, give a chapter list of 40 rows.
        file.writeText((1..40).joinToString("\n") { "第${it}章 标题$it\n正文$it\n" })
        val book = Book().apply { bookUrl = file.absolutePath; name = "长书"; author = "作者" }
        ReaderFixture.book()
        ReaderFixture.io { com.seldara.yedw.data.appDb.bookDao.insert(book) }
        val activity = ReaderFixture.open(book).get()
        activity.onCatalogClick()
        // The table of contents is built from the intent the reader started for a result.
        val toc = Robolectric.buildActivity(TocActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val fragment = toc.supportFragmentManager.fragments.first() as ChapterListFragment
        waitFor { fragment.adapter.itemCount == 40 }
        toc.binding.tvToLast.performClick()
        waitFor { fragment.binding.recyclerView.findViewHolderForAdapterPosition(39) != null }
        // Row 0 has no view holder, which shows the list scrolled away from the top rather than
        // just growing.
        assertTrue(fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) == null)
    }
}
