package model

import com.seldara.yedw.data.appDb
import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import n4.AudioPlayController
import kotlin.coroutines.Continuation

/** Plays chapter [index] of the audio book. */
class PlayChapterBlock(val index: Int, val activity: AudioPlayActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        AudioPlayController.book?.durChapterIndex = index
        // A book without chapter rows is one file and plays its own address.
        val chapter = withContext(Dispatchers.IO) { appDb.bookChapterDao.getChapter(AudioPlayController.bookUrl, index) }
        AudioPlayController.play(activity, chapter?.url ?: AudioPlayController.bookUrl)
    }
}
