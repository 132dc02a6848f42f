package n4

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.seldara.yedw.data.entities.Book

/** The audio book being played, through ExoPlayer. status: 0 stopped, 1 playing, 3 paused. */
object AudioPlayController {
    @JvmField var status = 0
    @JvmField var book: Book? = null
    @JvmField var bookUrl = ""
    @JvmField var player: ExoPlayer? = null

    /** Plays [url]: a picked chapter's address, or the book's own. */
    @JvmStatic
    @JvmOverloads
    fun play(context: Context, url: String = bookUrl) {
        player?.release()
        player = ExoPlayer.Builder(context.applicationContext).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            prepare()
            play()
        }
        status = 1
    }

    @JvmStatic
    fun pause(context: Context) {
        player?.pause()
        status = 3
    }

    @JvmStatic
    fun resume(context: Context) {
        player?.play()
        status = 1
    }

    /** Playback speed up or down by delta. */
    @JvmStatic
    fun adjust(context: Context, delta: Float) {
        player?.let {
            val speed = it.playbackParameters.speed + delta
            if (speed > 0f) it.setPlaybackSpeed(speed)
        }
    }
}
