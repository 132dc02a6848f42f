package utils

/** Tests on folder and link strings. */
object FolderChecker {
    /** True for an http(s) link. */
    @JvmStatic
    fun isUrl(text: String?): Boolean =
        text != null && (text.startsWith("http://", true) || text.startsWith("https://", true))

    /** True for a "content://" path (a document the system grants access to). */
    @JvmStatic
    fun isContentPath(path: String?): Boolean = path != null && path.startsWith("content://")

    /** The same check, as the dispatchers name it. */
    @JvmStatic
    fun isContentUri(path: String?): Boolean = isContentPath(path)
}
