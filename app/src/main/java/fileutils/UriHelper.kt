package fileutils

import android.net.Uri
import androidx.fragment.app.Fragment
import configui.BackgroundSaveCallback
import java.io.File

object UriHelper {
    /** Copies the picked file into the app's files (bg/) and hands its path to [callback]. */
    @JvmStatic
    fun saveUri(fragment: Fragment, uri: Uri, callback: BackgroundSaveCallback) {
        val context = fragment.requireContext()
        val dir = File(context.filesDir, "bg").apply { mkdirs() }
        val file = File(dir, uri.lastPathSegment?.substringAfterLast('/') ?: "bg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        callback.onSaved(file.absolutePath)
    }
}
