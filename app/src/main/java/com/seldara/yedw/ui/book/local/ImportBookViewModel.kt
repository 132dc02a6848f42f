/*
 * Lists a folder for import on a background job and turns chosen uris into shelf books. loadDoc
 * posts the folder's entries to docs and, in the same job, posts the origin names of all local
 * shelf books to bookFileNames, which the screen uses to mark files already imported. importBooks
 * inserts one Book per uri, named from the uri's last path segment.
 */
package com.seldara.yedw.ui.book.local

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import common.BookCheckItem
import d7.isContentScheme
import java.io.File

class ImportBookViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val docs = MutableLiveData<List<BookCheckItem>>()
    /** File names of the local books on the shelf. */
    @JvmField val bookFileNames = MutableLiveData<Set<String>>()

    /** Lists a folder: sub-folders and .txt files. */
    fun loadDoc(dir: BookCheckItem) = execute {
        // Content uris are opened as a document tree; any other uri must have a path, and a null
        // path throws.
        val doc = if (dir.uri.isContentScheme()) DocumentFile.fromTreeUri(context, dir.uri)
        else DocumentFile.fromFile(File(dir.uri.path!!))
        // Only folders and names ending in ".txt" (any case) are kept; folders sort first, then by
        // name, so [b.txt, A, a.txt] gives [A, a.txt, b.txt].
        docs.postValue(doc?.listFiles().orEmpty()
            .filter { it.isDirectory || it.name.orEmpty().endsWith(".txt", true) }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name }))
            .map { BookCheckItem(it.name ?: "", it.isDirectory, it.uri) })
        bookFileNames.postValue(appDb.bookDao.getAll().filter { it.isLocalBook }.map { it.originName }.toSet())
    }

    companion object {
        /** Puts the text files of the uris on the shelf as local books. */
        fun importBooks(uris: Collection<String>) = uris.forEach { url ->
            val name = Uri.parse(url).lastPathSegment!!.substringAfterLast('/')
            // The file name is the part of the uri's last path segment after its last '/'; for
            // example, the segment "primary:Books/story.txt" gives "story.txt", which is stored as
            // originName. A null segment throws.
            appDb.bookDao.insert(Book().apply {
                bookUrl = url
                origin = Book.LOCAL
                originName = name
                // The title drops the extension, so "story.txt" becomes "story"; a name with no
                // dot stays whole.
                this.name = name.substringBeforeLast('.')
                durChapterTime = System.currentTimeMillis()
            })
        }
    }
}
