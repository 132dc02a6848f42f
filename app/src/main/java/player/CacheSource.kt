package player

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/** Media reads that go through the shared player cache over the shared HTTP factory. */
object CacheSource {

    /** Data-source factory holding the one cache and HTTP factory (filled by [HolderInitializer]). */
    class Holder : DataSource.Factory {
        var cache: SimpleCache? = null
        var httpFactory: OkHttpDataSource.Factory? = null

        override fun createDataSource(): DataSource =
            CacheDataSource.Factory()
                .setCache(checkNotNull(cache))
                .setUpstreamDataSourceFactory(httpFactory)
                .createDataSource()
    }
}
