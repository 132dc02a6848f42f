package helper

import android.content.res.AssetManager

object AssetReader {
    /** The bytes of the asset [dir][separator][name]. [message] only names the read for a failure. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun readBytes(dir: String, separator: String, name: String, assets: AssetManager, message: String): ByteArray =
        assets.open(dir + separator + name).use { it.readBytes() }
}
