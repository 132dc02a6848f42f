/*
 * Coroutine block that writes AudioPlayController's current book through bookDao.insert.
 */
package readbook

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import n4.AudioPlayController
import kotlin.coroutines.Continuation

/** Keeps the playing audio book on the shelf. */
class AudioPlayTask(val activity: AudioPlayActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        // Nothing is written when no book is loaded.
        val book = AudioPlayController.book ?: return
        appDb.bookDao.insert(book)
    }
}
