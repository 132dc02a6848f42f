/*
 * Creates the ExoPlayer HTTP data source factory backed by the app's shared OkHttp client.
 */
package player

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import http.okHttpClient

internal object HttpFactoryInitializer : () -> OkHttpDataSource.Factory {
    override fun invoke(): OkHttpDataSource.Factory {
        return OkHttpDataSource.Factory(okHttpClient)
    }
}
