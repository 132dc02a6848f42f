/*
 * Coroutine block that writes the one ReplaceRule it was built with through replaceRuleDao.insert.
 */
package replace

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReplaceRule
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the edited replace rule. */
class ReplaceSaveBlock(val rule: ReplaceRule, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        appDb.replaceRuleDao.insert(rule)
    }
}
