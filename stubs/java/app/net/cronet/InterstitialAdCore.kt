/* Stand-in for the loader of Cronet's native library (downloaded at run time in the app; there is no
   native Cronet here). */
package app.net.cronet

import org.chromium.net.CronetEngine

object InterstitialAdCore : CronetEngine.Builder.LibraryLoader() {
    /** Nothing to fetch: the stand-in engine needs no native library. */
    suspend fun downloadLibrary() {}

    /** Whether a downloaded library is ready to load: never here, so the engine keeps its own loading. */
    fun isEnabled(): Boolean = false

    override fun loadLibrary(libName: String) = System.loadLibrary(libName)
}
