package utils

import android.content.Context
import java.io.File

/** A small key/value store kept as files in the app's cache folder (one file per key). */
class CacheStore private constructor(private val dir: File) {

    fun put(key: String, value: String) {
        dir.mkdirs()
        File(dir, key.hashCode().toString()).writeText(value)
    }

    companion object {
        @JvmStatic
        fun get(context: Context): CacheStore = CacheStore(File(context.cacheDir, "CacheStore"))
    }
}
