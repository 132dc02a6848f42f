package com.seldara.yedw.model.old

import okhttp3.HttpUrl.Companion.toHttpUrl

/** A request described by a URL, its method, charset and headers, split into Retrofit's parts. */
class AnalyzeUrl(
    url: String,
    val urlMode: UrlMode = UrlMode.GET,
    val charCode: String? = null,
    val headerMap: Map<String, String> = emptyMap()
) {
    enum class UrlMode { GET, POST, DEFAULT }

    val host: String
    val path: String
    val queryMap: Map<String, String>

    init {
        val httpUrl = url.toHttpUrl()
        host = httpUrl.newBuilder("/")!!.build().toString()
        path = httpUrl.encodedPath
        queryMap = (0 until httpUrl.querySize).associate {
            httpUrl.queryParameterName(it) to (httpUrl.queryParameterValue(it) ?: "")
        }
    }
}
