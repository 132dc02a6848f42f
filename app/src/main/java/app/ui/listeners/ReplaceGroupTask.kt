package app.ui.listeners

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.replace.ReplaceRuleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Takes the rules of a group out of it (they stay, without a group), then reloads the list. */
class ReplaceGroupTask(
    private val viewModel: ReplaceRuleViewModel,
    private val group: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = appDb.replaceRuleDao
        val rules = dao.getByGroup(group)
        rules.forEach { it.group = null }
        dao.update(*rules.toTypedArray())
        viewModel.rules.postValue(dao.all)
    }
}
