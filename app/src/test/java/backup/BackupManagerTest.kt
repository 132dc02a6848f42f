/*
 * Runs a full backup and a WebDAV restore against a local server, with all Room work kept off the
 * main thread through offMain. The order of steps matters. Rows and a preference are stored,
 * backed up, then wiped, and the preference is changed, so only a working restore can bring the
 * old values back. The ignore map is saved before restoring, which checks that ignored parts stay
 * empty.
 */
package backup

import com.seldara.yedw.App
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.data.entities.RuleSub
import com.seldara.yedw.ui.config.freshDb
import com.seldara.yedw.ui.config.offMain
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.SharedPrefs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    // a backup goes to the folder and to WebDAV; a restore from WebDAV leaves out the ignored parts
    @Test
    fun backupToWebDavAndRestoreWithIgnore() {
        val server = LocalServer.start()
        val app = App.instance
        try {
            // Points the WebDAV URL at the local server, so the backup upload and the later
            // restore both go there.
            SharedPrefs.putString(app, "web_dav_url", server.url() + "/dav")
            // The value is 4 at backup time and is changed to 16 afterwards. Reading 4 after the
            // restore shows that preferences are restored too.
            SharedPrefs.putInt(app, 4, "threadCount")
            val folder = File(app.cacheDir, "backups")
            freshDb()
            offMain {
                appDb.rssSourceDao.insert(RssSource().apply { sourceUrl = "http://r.example/" })
                appDb.ruleSubDao.insert(RuleSub().apply { id = 7; name = "sub" })
                BackupManager.backup(app, folder.path)
                // Both tables are emptied after the backup, so any row found later must have come
                // from the restore.
                appDb.rssSourceDao.delete(*appDb.rssSourceDao.all.toTypedArray())
                appDb.ruleSubDao.delete(*appDb.ruleSubDao.all.toTypedArray())
            }
            assertTrue(File(folder, BackupManager.FILE_NAME).readText().contains("http://r.example/"))
            SharedPrefs.putInt(app, 16, "threadCount")
            // Marks ruleSub as ignored, so the restore should bring back the RSS source while the
            // rule-sub table stays empty.
            BackupManager.ignore.save(mapOf("ruleSub" to true))
            assertTrue(offMain { BackupManager.restoreWebDav(app) })
            assertEquals(listOf("http://r.example/"), offMain { appDb.rssSourceDao.all.map { it.sourceUrl } })
            assertEquals(0, offMain { appDb.ruleSubDao.all.size })
            assertEquals(4, SharedPrefs.getInt(app, 0, "threadCount"))
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }
}
