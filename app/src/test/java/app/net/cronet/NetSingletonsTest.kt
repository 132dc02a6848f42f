package app.net.cronet

import com.seldara.yedw.App
import org.chromium.net.CronetEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetSingletonsTest {
    // one engine with a 50 MiB disk cache in the external cache folder, QUIC, HTTP/2 and brotli;
    // the native-library loader is set only once a downloaded library is ready
    @Test
    fun sharedEngineAndPool() {
        val builder = NetSingletons.cronetEngine.value!!.builder
        assertEquals(CronetEngine.Builder.HTTP_CACHE_DISK, builder.httpCacheMode)
        assertEquals(52_428_800L, builder.httpCacheMaxSize)
        assertEquals(App.instance.externalCacheDir?.absolutePath, builder.storagePath)
        assertTrue(builder.quic && builder.http2 && builder.brotli && builder.pinningBypass)
        assertEquals(null, builder.libraryLoader)
        assertEquals("ran", NetSingletons.executor.value.submit<String> { "ran" }.get())
    }
}
