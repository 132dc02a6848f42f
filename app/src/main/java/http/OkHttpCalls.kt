/*
 * A coroutine helper runs a blocking OkHttp call on the IO dispatcher and returns its body. A
 * second helper reads a body as text in a named charset.
 */
package http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

/** Makes the request that [build] describes and returns its body; a failed status throws. */
suspend fun OkHttpClient.newCallResponseBody(build: (Request.Builder) -> Unit): ResponseBody =
    withContext(Dispatchers.IO) {
        val response = newCall(Request.Builder().also(build).build()).execute()
        if (!response.isSuccessful) {
            // The caller never receives a failed response, so its connection is closed here before
            // the throw.
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        // The open body now belongs to the caller, who must consume or close it. text() does this
        // by reading it fully.
        response.body!!
    }

/**
 * Charset.forName throws if the name is unknown or unsupported.
 */
fun ResponseBody.text(charset: String): String = bytes().toString(Charset.forName(charset))
