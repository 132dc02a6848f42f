package api

import android.content.Context
import app.base.HttpClientFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/**
 * Glide fetches images (the book API's covers) through the app's shared HTTP client, so the
 * yedw.localServer setting sends them to the local server too. Named in the manifest.
 */
@Suppress("DEPRECATION")
class CoverGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(HttpClientFactory.getClient()))
    }
}
