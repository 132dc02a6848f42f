package model

import com.seldara.yedw.ui.book.audio.AudioPlayActivity
import coroutine.Block
import kotlinx.coroutines.CoroutineScope
import n4.AudioPlayController
import kotlin.coroutines.Continuation

/** Plays chapter [index] of the audio book. */
class PlayChapterBlock(val index: Int, val activity: AudioPlayActivity, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) : Block() {
    override suspend fun CoroutineScope.run() {
        AudioPlayController.book?.durChapterIndex = index
        AudioPlayController.play(activity)
    }
}
