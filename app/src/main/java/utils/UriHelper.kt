package utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import java.io.File

/** Reading picked documents and files, by content or file uri. */
object UriHelper {
    @JvmStatic
    fun isContentScheme(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_CONTENT

    @JvmStatic
    fun readBytes(context: Context, uri: Uri): ByteArray =
        if (isContentScheme(uri)) context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        else File(uri.path!!).readBytes()

    @JvmStatic
    fun readText(context: Context, uri: Uri): String = String(readBytes(context, uri))

    /** The file's name: the document's display name, or the last path segment. */
    @JvmStatic
    fun getName(context: Context, uri: Uri): String? =
        if (isContentScheme(uri)) DocumentFile.fromSingleUri(context, uri)?.name else File(uri.path!!).name

    /** Reads the file at [uri] and hands its name and bytes to [block]. */
    @JvmStatic
    fun readUri(fragment: Fragment, uri: Uri, block: (String, ByteArray) -> Unit) {
        val context = fragment.requireContext()
        block(getName(context, uri) ?: uri.lastPathSegment ?: "", readBytes(context, uri))
    }

    /** The file-system path of a picked folder: primary storage for an external-storage tree uri, else the uri's path. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.authority == "com.android.externalstorage.documents") {
            val docId = uri.lastPathSegment ?: return null
            val parts = docId.split(":", limit = 2)
            if (parts[0] == "primary") {
                val root = context.getExternalFilesDir(null)?.absolutePath?.substringBefore("/Android/") ?: return null
                return if (parts.size > 1 && parts[1].isNotEmpty()) "$root/${parts[1]}" else root
            }
            return null
        }
        return uri.path
    }
}
