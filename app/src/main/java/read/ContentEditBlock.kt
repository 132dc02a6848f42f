package read

import com.seldara.yedw.ui.book.read.ContentEditDialog
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the edited chapter text of the content-edit dialog. */
class ContentEditBlock(val dialog: ContentEditDialog, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        dialog.save()
    }
}
