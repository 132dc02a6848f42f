package com.seldara.yedw.data.bean

import java.io.Serializable

/** What the book detail screen shows of a book. */
data class BookInfoBean(
    var name: String? = null,
    var author: String? = null,
    var bookUrl: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var kind: String? = null,
    var latestChapterTitle: String? = null
) : Serializable
