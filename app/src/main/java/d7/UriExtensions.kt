package d7

import android.net.Uri

/** A content:// uri (a document), not a file path. */
fun Uri.isContentScheme() = scheme == "content"
