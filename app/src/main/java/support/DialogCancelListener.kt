package support

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Main screen work after its dialog closes: the shelf's book list is read again. */
class DialogCancelListener(private val viewModel: MainViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookUrls.addAll(appDb.bookDao.all.map { it.bookUrl })
    }
}
