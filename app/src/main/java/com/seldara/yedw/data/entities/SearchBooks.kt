/*
 * Builds a SearchBook from named, optional arguments by making an empty one and setting each value
 * through its Java setters; origin and originName keep their defaults, and the default for time is
 * read anew on each call.
 */
package com.seldara.yedw.data.entities

/** A search result with the given fields (Kotlin callers name them). */
fun SearchBook(
    name: String? = null,
    author: String? = null,
    bookUrl: String = "",
    latestChapterTitle: String? = null,
    coverUrl: String? = null,
    intro: String? = null,
    time: Long = System.currentTimeMillis(),
    kind: String? = null,
    status: String? = null
) = SearchBook().also {
    it.name = name
    it.author = author
    it.bookUrl = bookUrl
    it.latestChapterTitle = latestChapterTitle
    it.coverUrl = coverUrl
    it.intro = intro
    it.time = time
    it.kind = kind
    it.status = status
}
