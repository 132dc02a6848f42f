/*
 * Holds two lazily created, process-wide singletons: an unbounded cached thread pool and a Cronet
 * engine built on first access. Engine setup starts a background library download unless that is
 * disabled, and may install a custom library loader. It then enables disk caching, QUIC, HTTP/2
 * and Brotli.
 */
package app.net.cronet

import app.log.Logger
import config.AnalyticsHelper
import coroutine.AppScope
import com.seldara.yedw.App
import org.chromium.net.ExperimentalCronetEngine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

object NetSingletons {
    val executor: Lazy<ExecutorService> = lazy {
        // 不设置扩展线程的上限
        Executors.newCachedThreadPool()
    }

    /**
     * Kotlin's lazy also caches a null result, so after an UnsatisfiedLinkError every later access
     * returns null without retrying.
     */
    val cronetEngine: Lazy<ExperimentalCronetEngine?> = lazy {
        val disabled = AnalyticsHelper.cronetLoaderDisabled
        if (!disabled) {
            AppScope.scope.launch { InterstitialAdCore.downloadLibrary() }
        }
        val builder = ExperimentalCronetEngine.Builder(App.instance!!)
        // launch does not wait, so isEnabled is checked while the download may still be running.
        if (!disabled && InterstitialAdCore.isEnabled()) {
            builder.setLibraryLoader(InterstitialAdCore)
        }
        val storagePath = App.instance!!.externalCacheDir?.absolutePath
        if (storagePath != null) {
            builder.setStoragePath(storagePath)
            // The disk cache is 50 MiB, 52,428,800 bytes, and is set up only when external cache
            // storage exists.
            builder.enableHttpCache(
                ExperimentalCronetEngine.Builder.HTTP_CACHE_DISK,
                50L * 1024 * 1024
            )
        }
        builder.enableQuic(true)
        builder.enableHttp2(true)
        builder.enablePublicKeyPinningBypassForLocalTrustAnchors(true)
        builder.enableBrotli(true)

        try {
            val engine = builder.build()
            Logger.instance.info("Cronet Version:" + engine.versionString)
            engine
        } catch (e: UnsatisfiedLinkError) {
            Logger.instance.warn(
                "初始化cronetEngine出错",
                e
            )
            Logger.instance.error(e, "初始化cronetEngine出错")
            null
        }
    }
}
