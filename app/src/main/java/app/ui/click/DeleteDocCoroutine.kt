/*
 * Deletes each URI string in the set. URIs that isContentScheme accepts go through DocumentFile,
 * and all others are treated as filesystem paths.
 */
package app.ui.click

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.seldara.yedw.ui.book.local.ImportBookViewModel
import d7.isContentScheme
import java.io.File

suspend fun deleteDocCoroutine(uriList: HashSet<String>, model: ImportBookViewModel) {
    uriList.forEach { uriString ->
        val uri = Uri.parse(uriString)
        if (uri.isContentScheme()) {
            DocumentFile.fromSingleUri(model.context, uri)?.delete()
        } else {
            // A URI without a path is skipped, and the delete results are discarded, so a failed
            // deletion goes unreported.
            uri.path?.let { File(it).delete() }
        }
    }
}
