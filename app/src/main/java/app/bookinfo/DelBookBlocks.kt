/*
 * Two suspend blocks meant to be handed to a coroutine runner: the first deletes the view model's
 * book, passing on whether its file goes too, and the second then calls onFinish.
 */
package app.bookinfo

import com.seldara.yedw.ui.book.info.BookInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes the book (and, asked for, its file). */
class DelBookBlock(private val viewModel: BookInfoViewModel, private val deleteOriginal: Boolean, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delBook(deleteOriginal)
}

class DelBookSuccessBlock(private val onFinish: () -> Unit, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    /**
     * The result is ignored, so onFinish runs whatever value arrives.
     */
    override suspend fun invoke(scope: CoroutineScope, result: Any?) = onFinish()
}
