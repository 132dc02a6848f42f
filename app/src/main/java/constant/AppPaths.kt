package constant

import com.seldara.yedw.App

/** Folders the app writes to. */
object AppPaths {
    /** Downloaded APKs; under the external cache, which the FileProvider shares. */
    val apkPath: String
        get() = ((App.instance.externalCacheDir ?: App.instance.cacheDir).absolutePath + "/apk")
}
