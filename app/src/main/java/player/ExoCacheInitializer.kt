/*
 * Builds the ExoPlayer disk cache in an exoplayer folder under the app's external cache directory,
 * indexed by a standalone database, with a no-op evictor so cached media is never removed
 * automatically.
 */
package player

import com.seldara.yedw.App
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

internal object ExoCacheInitializer : () -> SimpleCache {
    override fun invoke(): SimpleCache {
        val databaseProvider = StandaloneDatabaseProvider(App.instance!!)
        // SimpleCache locks its folder, so MediaSourceFactory keeps this in a lazy to build it
        // only once.
        return SimpleCache(File(App.instance!!.externalCacheDir, "exoplayer"),
            NoOpCacheEvictor(),
            databaseProvider)
    }

}
