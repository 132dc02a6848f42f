/*
 * Opens the reading screen through ReaderFixture, shows its style sheet and clicks the sheet's
 * real buttons. It then reads the outcome from ReadBookConfig, SharedPrefs or the fragment
 * managers. ReadBookConfig holds the settings the buttons change, so tests preset the fields they
 * check to values the click must overwrite. Sheets close asynchronously, so their removal is
 * awaited with waitFor. The font test also drives a folder pick by returning a result to the
 * activity.
 */
package app.adinfo.ui

import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.book.read.ReaderFixture
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog
import com.seldara.yedw.ui.font.FontSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.SharedPrefs

/** The reader's style sheet (opened from the reading screen) and the merged dispatchers its buttons are bound to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ReadStyleDispatchersTest {
    /**
     * Each test gets a fresh reader activity with the style sheet already shown.
     */
    private fun sheet(): Pair<ReadBookActivity, ReadStyleDialog> {
        val activity = ReaderFixture.open().get()
        return activity to ReaderFixture.styleSheet(activity)
    }

    // text size +1 (ActionClickListener2 11) and -1 (ClickDispatcher4 13)
    @Test
    fun textSizeUpAndDown() {
        val (_, dialog) = sheet()
        val size = ReadBookConfig.textSize
        dialog.binding.nbTextSizeAdd.performClick()
        assertEquals(size + 1, ReadBookConfig.textSize)
        dialog.binding.nbTextSizeDec.performClick()
        dialog.binding.nbTextSizeDec.performClick()
        // One step up, then two down, lands one below the start.
        assertEquals(size - 1, ReadBookConfig.textSize)
    }

    // the first spacing preset (ClickDispatcher5 11)
    @Test
    fun spacingPreset() {
        val (_, dialog) = sheet()
        // Preset to other values so the assertions can only pass if the click wrote 16 and 30.
        ReadBookConfig.lineSpacingExtra = 4
        ReadBookConfig.paddingLeft = 2
        dialog.binding.flLineSpace1.performClick()
        assertEquals(16, ReadBookConfig.lineSpacingExtra)
        assertEquals(30, ReadBookConfig.paddingLeft)
    }

    // restore the default preset (ClickHandler 9)
    @Test
    fun defaultPreset() {
        val (activity, dialog) = sheet()
        ReadBookConfig.textSize = 30
        SharedPrefs.putInt(activity, 1, "clickActionTopLeft")
        dialog.binding.tvDefault.performClick()
        // The default preset sets text size 18 and page animation 2, and rewrites the stored
        // top-left click action from 1 to 2.
        assertEquals(18, ReadBookConfig.textSize)
        assertEquals(2, ReadBookConfig.pageAnim)
        assertEquals(2, SharedPrefs.getInt(activity, 0, "clickActionTopLeft"))
        // It also leaves sbVolume unchecked.
        assertFalse(dialog.binding.sbVolume.isChecked)
    }

    // the font row opens the font list (ActionClickListener 13); a picked folder's fonts join it
    // (ResultDispatcher2 8); a font's row sets it
    @Test
    fun fontPicker() {
        val (activity, dialog) = sheet()
        // An empty a.ttf in filesDir/fonts is the font that row 1 of the list must point to.
        val font = java.io.File(activity.filesDir, "fonts/a.ttf").apply { parentFile!!.mkdirs(); writeText("") }
        dialog.binding.tvTextFont.performClick()
        // The font list opens as a child of the sheet, not of the activity.
        waitFor { dialog.childFragmentManager.fragments.any { it is FontSelectDialog } }
        val fonts = dialog.childFragmentManager.fragments.filterIsInstance<FontSelectDialog>().single()
        val list = fonts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.yystv.www.R.id.recycler_view)!!
        val folder = java.io.File(activity.cacheDir, "picked").apply { mkdirs(); java.io.File(this, "b.otf").writeText("") }
        fonts.requireView().findViewById<android.view.View>(com.yystv.www.R.id.tv_folder)!!.performClick()
        val pick = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        // The picker is answered with RESULT_OK and a file URI for the folder holding b.otf.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(folder)))
        // The list has three rows once the picked folder's font has joined.
        assertEquals(3, fonts.adapter.itemCount)
        // Measuring and laying out creates the view holders; without this step, row 1 has none to
        // click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(font.path, ReadBookConfig.textFont)
    }

    // close the sheet (ViewClickHandler 14)
    @Test
    fun closeSheet() {
        val (activity, dialog) = sheet()
        dialog.binding.ivClose.performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is ReadStyleDialog } }
        // Either detached or no longer added counts as closed.
        assertTrue(dialog.isDetached || !dialog.isAdded)
    }

    // the portrait option is stored and the page restyled (ClickDispatcher3 11)
    @Test
    fun portraitOption() {
        val (_, dialog) = sheet()
        // Starts at "0", so a stored "1" can only come from the click.
        config.AnalyticsHelper.setScreenOrientation("0")
        dialog.binding.tvPor.performClick()
        assertEquals("1", config.AnalyticsHelper.getScreenOrientation())
    }

    // SpeakEngineDialog: the engine sheet's cancel closes it (ActionClickListener 14)
    @Test
    fun engineSheetCancel() {
        val activity = ReaderFixture.open().get()
        activity.onReadAloudClick()
        val aloud = ReaderFixture.sheet<com.seldara.yedw.ui.book.read.config.ReadAloudDialog>(activity)
        aloud.binding.tvEngine.performClick()
        // The engine sheet is a child of the read-aloud sheet, so its removal is awaited on that
        // sheet's fragment manager.
        val engine = ReaderFixture.childSheet<com.seldara.yedw.ui.book.read.config.SpeakEngineDialog>(aloud)
        engine.binding.tvCancel.performClick()
        waitFor { aloud.childFragmentManager.fragments.none { it is com.seldara.yedw.ui.book.read.config.SpeakEngineDialog } }
    }
}
