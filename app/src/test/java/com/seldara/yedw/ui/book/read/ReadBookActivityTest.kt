package com.seldara.yedw.ui.book.read

import android.view.KeyEvent
import com.seldara.yedw.help.BookHelp
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReaderFixture.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.SharedPrefs
import reader.ReadAloudController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadBookActivityTest {

    // Paging: right third turns pages, past the last page into chapter 2; left third at the start goes back to chapter 1's last page
    @Test
    fun tapsTurnPagesAndChapters() {
        val activity = ReaderFixture.open().get()
        val readView = activity.getBinding().readView
        repeat(readView.pages.size - 1) { activity.onPageTap(0.9f) }
        assertEquals(readView.pages.size - 1, readView.pageIndex)
        activity.onPageTap(0.9f)
        waitFor { activity.getBinding().tvChapterName.text.toString() == "第2章 标题2" }
        assertEquals(0, readView.pageIndex)
        activity.onPageTap(0.1f)
        waitFor { activity.getBinding().tvChapterName.text.toString() == "第1章 标题1" }
        assertEquals(readView.pages.size - 1, readView.pageIndex)
    }

    // Style: text size and background of the config in use reach the page
    @Test
    fun styleChangesThePage() {
        val activity = ReaderFixture.open().get()
        val readView = activity.getBinding().readView
        val before = readView.textSize
        val pages = readView.pages.size
        ReadBookConfig.textSize = 30
        ReadBookConfig.styleSelect = 1
        ReadBookConfig.textSize = 30
        activity.applyReadConfig()
        assertNotEquals(before, readView.textSize)
        assertTrue(readView.pages.size > pages)
        assertEquals(ReadBookConfig.configList[1].curBgColor(), (readView.background as android.graphics.drawable.ColorDrawable).color)
    }

    // two minutes after the start the open book is cached and backed up
    @Test
    fun backupAfterTwoMinutes() {
        val activity = ReaderFixture.open().get()
        val file = app.backup.BackupManager.instance.backupFile(activity)
        file.delete()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.SECONDS)
        waitFor { file.exists() }
        assertTrue(file.readText().contains(ReadAloudController.book!!.bookUrl))
    }

    // Rule: page keys saved by the page-key dialog and the volume keys (when on) turn pages
    @Test
    fun pageKeyCodes() {
        val activity = ReaderFixture.open().get()
        SharedPrefs.putString(activity, "nextKeyCodes", "62,66")
        activity.onKeyDown(66, KeyEvent(KeyEvent.ACTION_DOWN, 66))
        assertEquals(1, activity.getBinding().readView.pageIndex)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(1, activity.getBinding().readView.pageIndex)
        SharedPrefs.putBoolean(activity, "volumeKeyPage", true)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0, activity.getBinding().readView.pageIndex)
    }

    // Rule: chapter bounds come from the TOC rule: each chapter runs from after its title to the next title
    @Test
    fun chapterBoundsFromTocRule() {
        val book = ReaderFixture.book()
        val list = ReaderFixture.io { BookHelp.getChapterList(book) }
        assertEquals(listOf("第1章 标题1", "第2章 标题2", "第3章 标题3"), list.map { it.title })
        val text = BookHelp.getContent(book, list[1])
        assertTrue(text.startsWith("这是第1段") && !text.contains("第3章"))
        assertEquals(1, BookHelp.getDurChapter("第2章 标题2", 0, 3, list))
    }
}
