/*
 * Drives the main screen's RSS tab under Robolectric. The test starts MainActivity and switches to
 * the RSS tab. It checks that one row starts the rule subscription screen, then follows the other
 * row into the RSS source manager, feeds it a JSON file for import and confirms the import dialog.
 * Each step after a click polls with waitFor, because fragment creation, file parsing and saving
 * finish after the click returns. The final check reads the stored sources through offMain.
 */
package com.seldara.yedw.ui.main.rss

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.association.ImportRssSourceDialog
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity
import com.seldara.yedw.ui.rss.subscription.RuleSubActivity
import com.yystv.www.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The RSS tab of MainActivity and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class RssTabTest : com.seldara.yedw.ServerTest() {
    // the RSS tab's rows open the rule subscriptions (events ClickDispatcher 18) and the sources; a file picked
    // for the sources' import (CallbackDispatcher's default) shows the import dialog, whose OK (ClickDispatcher5 2) saves
    // the sources and the list shows them
    @Test
    fun rssTabImportsSources() {
        // Runs before anything is stored, because the single() check at the end needs exactly one
        // source in the database.
        freshDb()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBinding().tabRss.performClick()
        // The tab click only starts the fragment change, and the page's view exists only once the
        // fragment is attached, hence the wait before requireView.
        waitFor { main.supportFragmentManager.fragments.any { it is RssFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.first { it is RssFragment }.requireView()
        page.findViewById<View>(R.id.tv_rule_sub)!!.performClick()
        assertEquals(RuleSubActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.tv_rss_sources)!!.performClick()
        // The sources screen is built from the exact intent the row started, so any extras that
        // intent carries reach the activity.
        val sources = Robolectric.buildActivity(RssSourceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        sources.getBinding().tvImport.performClick()
        // The array holds one element with a URL and a name, which gives the dialog exactly one
        // item to list and the database one row to check.
        val file = File(app.filesDir, "rss.json").apply { writeText("""[{"sourceUrl":"http://a.example/","sourceName":"A"}]""") }
        // No real picker runs, so the result is delivered by hand to the request the import click
        // made, with the file's URI as its data.
        shadowOf(sources).receiveResult(shadowOf(sources).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
        // The dialog appears and parses the file after the result arrives; waiting for one item
        // makes sure the file was read before OK is tapped.
        waitFor { sources.supportFragmentManager.fragments.any { it is ImportRssSourceDialog && it.itemsAdapter.itemCount == 1 } }
        val dialog = sources.supportFragmentManager.fragments.first { it is ImportRssSourceDialog } as ImportRssSourceDialog
        dialog.viewBinding!!.tvOk.performClick()
        // Both conditions must hold: the list shows the saved source and the dialog has been
        // removed.
        waitFor { sources.adapter.itemCount == 1 && !dialog.isAdded }
        assertEquals("A", offMain { appDb.rssSourceDao.all.single().sourceName })
    }
}
