package com.seldara.yedw.data.bean

import java.io.Serializable

/** A curated or recommended book: title, book name and cover address. */
data class CustomBookBean(
    var title: String? = null,
    var name: String? = null,
    var img: String? = null,
    var bookInfoBean: BookInfoBean? = null,
    var custom: Boolean = true
) : Serializable
