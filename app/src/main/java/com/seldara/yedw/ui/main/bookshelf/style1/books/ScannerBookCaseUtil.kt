package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.content.Context

/** The recommend strip's "change" button: three new picks. */
object ScannerBookCaseUtil {
    @JvmStatic
    fun handleScannedImage(context: Context, fragment: BooksFragment) {
        fragment.reloadRecommendBooks()
    }
}
