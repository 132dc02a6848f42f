package com.seldara.yedw.ui.book.read

import android.content.Intent
import android.os.Looper
import android.view.View
import com.seldara.yedw.App
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.help.BookHelp
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import reader.ReadAloudController
import java.io.File

/** A local TXT book of three chapters in appDb, opened in ReadBookActivity as the program opens it. */
object ReaderFixture {
    val chapterBody = (1..60).joinToString("\n") { "这是第${it}段的文字，用来填满一页又一页。" }

    fun book(body: (Int) -> String = { chapterBody }): Book {
        val file = File.createTempFile("book", ".txt")
        file.writeText((1..3).joinToString("\n") { "第${it}章 标题$it\n${body(it)}\n" })
        val book = Book().apply { bookUrl = file.absolutePath; name = "本地书"; author = "作者" }
        ReadBookConfig.reset()
        io {
            appDb.bookDao.insert(book)
            // Only the default TOC rule splits the book (other tests leave their rules in the shared database).
            appDb.txtTocRuleDao.all.filter { it.rule != BookHelp.DEFAULT_RULE && it.enable }
                .forEach { it.enable = false; appDb.txtTocRuleDao.insert(it) }
            BookHelp.tocRules()
        }
        return book
    }

    fun open(book: Book = book()): ActivityController<ReadBookActivity> {
        ReadAloudController.speech = null
        ReadAloudController.book = null
        val intent = Intent(App.instance, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)
        val controller = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup()
        waitFor { ReadAloudController.book?.bookUrl == book.bookUrl && ReadAloudController.speech != null }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Opens [book] as a person does: the main screen's shelf, a tap on the book, the reader that starts (a local server answers the main screen). */
    fun fromShelf(book: Book = book()): ActivityController<ReadBookActivity> {
        ReadAloudController.speech = null
        ReadAloudController.book = null
        val controller = Robolectric.buildActivity(ReadBookActivity::class.java, shelfTap(book)).setup()
        waitFor { ReadAloudController.book?.bookUrl == book.bookUrl && ReadAloudController.speech != null }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The screen the shelf starts for a tap on [book]. */
    fun shelfTap(book: Book): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<BooksFragment>().firstOrNull()?.bookAdapter?.items?.any { it.bookUrl == book.bookUrl } == true }
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BooksFragment>().first()
        val position = shelf.bookAdapter.items.indexOfFirst { it.bookUrl == book.bookUrl }
        val list = shelf.binding.rvBookshelf.apply { scrollToPosition(position) }
        repeat(2) { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** The sheet of type [T] the activity shows, once its view is made. */
    inline fun <reified T : androidx.fragment.app.Fragment> sheet(activity: androidx.fragment.app.FragmentActivity): T {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The sheet of type [T] that [parent] shows, once its view is made. */
    inline fun <reified T : androidx.fragment.app.Fragment> childSheet(parent: androidx.fragment.app.Fragment): T {
        waitFor { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The style sheet, opened as a person does: the menu's settings, then the sheet's "阅读样式" row. */
    fun styleSheet(activity: ReadBookActivity): com.seldara.yedw.ui.book.read.config.ReadStyleDialog {
        activity.getBinding().readMenu.binding.llSetting.performClick()
        sheet<com.seldara.yedw.ui.book.read.config.ReadSettingDialog>(activity).requireView()
            .findViewById<android.view.View>(com.yystv.www.R.id.tv_read_style)!!.performClick()
        return sheet(activity)
    }

    /** Runs [block] off the main thread (the database refuses the main thread) and returns its result. */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [done] holds (work runs on the IO threads meanwhile). */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("timed out")
    }
}
