package replacerule

import com.seldara.yedw.ui.association.ImportReplaceRuleViewModel
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the replace rules checked in the import dialog. */
class ImportBlock(val viewModel: ImportReplaceRuleViewModel, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        viewModel.importSelect()
    }
}
