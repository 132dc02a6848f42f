/*
 * Checks the table-of-contents rule listeners. The online-import callbacks pass their fixed texts
 * to the given function as soon as they are constructed. TocRuleSave keeps a serial number that is
 * already set, and gives a rule without one the current maximum plus one.
 */
package app.readconfig.listeners

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.TxtTocRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TocRuleListenersTest {

    @Test
    fun onlineImportReportsAFixedText() {
        val said = mutableListOf<String>()
        TocRegexImportOnlineSuccess { said += it }
        TocRegexImportOnlineFailure { said += it }
        assertEquals(listOf("导入成功", "导入失败"), said)
    }

    // a negative serial goes after the last rule; a given serial is kept
    @Test
    fun savedRuleWithoutSerialGoesLast() {
        // The database work runs on a separate thread, and get() waits for it and passes any
        // assertion failure back to the test.
        Executors.newSingleThreadExecutor().submit {
            val first = TxtTocRule().apply { id = 1; serialNumber = 7 }
            TocRuleSave(first)
            assertEquals(7, first.serialNumber)
            val next = TxtTocRule().apply { id = 2 }
            // next has no serial set, so it goes after first: the stored maximum 7 plus one gives
            // 8, which is also the new maximum.
            TocRuleSave(next)
            assertEquals(8, next.serialNumber)
            assertEquals(8, appDb.txtTocRuleDao.maxOrder)
        }.get()
    }
}
