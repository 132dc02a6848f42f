package utils

import android.app.Activity
import android.net.Uri
import types.checker.ToastUtils

/** Run once the storage permission is granted: reads the file at [uri] and hands its name and bytes on. */
class ReadUriAction(
    private val activity: Activity,
    private val uri: Uri,
    private val block: (String, ByteArray) -> Unit
) : () -> Unit {
    override fun invoke() {
        try {
            block(UriHelper.getName(activity, uri) ?: uri.lastPathSegment ?: "", UriHelper.readBytes(activity, uri))
        } catch (e: Exception) {
            ToastUtils.show(activity, e.localizedMessage ?: "read uri error")
        }
    }
}
