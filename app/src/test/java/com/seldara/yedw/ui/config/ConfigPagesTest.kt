/*
 * Hosts single config pages in a bare FragmentActivity. It checks that the book-source list
 * follows the database and that the theme page names a stored night background by its file name.
 */
package com.seldara.yedw.ui.config

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.ui.book.source.manage.BookSourceInnerFragment
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class ConfigPagesTest {
    private fun <T : Fragment> host(page: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the page and creates its view before returning, so callers can use
        // requireView and requireContext at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    // The book-source page lists the saved sources
    @Test
    fun sourcesPage() {
        freshDb()
        offMain { appDb.bookSourceDao.insert(BookSource("A").apply { bookSourceUrl = "a" }) }
        val page = host(BookSourceInnerFragment())
        // Polled with waitFor, which fails after about ten seconds if the count never reaches 1.
        waitFor { page.adapter.itemCount == 1 }
    }

    // A night background saved while the day theme is on only renames its row
    @Test
    fun otherThemeBackgroundShown() {
        val page = host(ThemeConfigFragment())
        SharedPrefs.putString(page.requireContext(), "backgroundImageNight", "/bg/n.png")
        page.upTheme(true)
        // Only the file name of "/bg/n.png" is shown after the label.
        assertEquals("夜间背景图片: n.png", page.requireView().findViewById<TextView>(R.id.tv_row2)!!.text.toString())
    }
}
