package app.readconfig.listeners

import android.net.Uri
import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the picked local file and imports its speech engines (app.ad.task.CallbackDispatcher kind 2). */
class SpeakImportLocalBlock(private val model: SpeakEngineViewModel, private val uri: Uri, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = model.context.contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
        model.importSource(text)
    }
}

/** The import's success callback: the success toast. */
class SpeakImportLocalSuccess(private val model: SpeakEngineViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) = SpeakImportLocalSuccess(model)
}

/** The import's error callback: the failure toast with the error. */
class SpeakImportLocalFailure(private val model: SpeakEngineViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Any?) = SpeakImportLocalFailure(model, error as Throwable)
}
