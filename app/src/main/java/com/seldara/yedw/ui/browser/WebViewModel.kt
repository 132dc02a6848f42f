/*
 * Downloads an image over HTTP and writes it either into a document tree or into a plain
 * directory. The target kind is chosen by the folder string's scheme.
 */
package com.seldara.yedw.ui.browser

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.seldara.yedw.base.BaseViewModel
import http.okHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class WebViewModel(application: Application) : BaseViewModel(application) {

    /** Downloads the image at [url] into the folder [folderUri] (a document tree or a path), under its own name. */
    fun saveImage(url: String?, folderUri: String) = execute {
        // A null url returns before any request is made.
        url ?: return@execute
        val bytes = okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
            // `use` closes the response. A non-success status throws, for example "HTTP 404".
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.bytes()
        }
        // Uri.parse drops the query, and File(...).name keeps only the last part. For example,
        // "…/a/b.png?x=1" gives "b.png". A url with no path segment is named "image".
        val name = Uri.parse(url).lastPathSegment?.let { File(it).name } ?: "image"
        if (folderUri.startsWith("content://")) {
            val dir = DocumentFile.fromTreeUri(context, Uri.parse(folderUri))!!
            // A null tree or failed file creation throws NullPointerException through the !!.
            val file = dir.createFile("image/*", name)!!
            context.contentResolver.openOutputStream(file.uri)!!.use { it.write(bytes) }
        } else {
            File(folderUri, name).writeBytes(bytes)
        }
    }
}
