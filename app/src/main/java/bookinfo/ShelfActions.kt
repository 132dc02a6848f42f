/*
 * Wraps the info screen's view model calls as suspend functions. The two actions add the book to
 * the shelf or remove it. The two callbacks just run the function they were given, whatever result
 * they receive.
 */
package bookinfo

import com.seldara.yedw.ui.book.info.BookInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds the book of the info screen to the shelf. */
class AddToShelfAction(private val viewModel: BookInfoViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addToBookshelf()
}

/** Takes the book of the info screen off the shelf. */
class RemoveFromShelfAction(private val viewModel: BookInfoViewModel, private val deleteFile: Boolean, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * deleteFile is passed unchanged to delBook.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.delBook(deleteFile)
}

class AddShelfCallback(private val onAdded: () -> Unit, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) = onAdded()
}

class RemoveFromShelfCallback(private val onRemoved: () -> Unit, c: Continuation<*>?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) = onRemoved()
}
