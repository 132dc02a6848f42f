/*
 * Builds progressive media sources for a URI through one shared holder combining the disk cache
 * and the OkHttp factory. The three lazies each create their piece once, on first use, and
 * building the holder pulls in the other two.
 */
package player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import java.util.HashMap

@Suppress("deprecation")
object MediaSourceFactory {
    val sharedHolder =
        lazy { HolderInitializer() }
    val httpFactory = lazy { HttpFactoryInitializer() }
    val cacheHolder = lazy { ExoCacheInitializer() }

    fun createMediaSource(uri: Uri, defaultRequestProperties: HashMap<String, String>): ProgressiveMediaSource {
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        val holder = sharedHolder.value
        //更新请求头
        holder.httpFactory?.setDefaultRequestProperties(defaultRequestProperties)
        return ProgressiveMediaSource.Factory(holder, DefaultExtractorsFactory()).createMediaSource(mediaItem)
    }

}
