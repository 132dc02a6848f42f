package http

import app.base.HttpClientFactory
import okhttp3.OkHttpClient

/** The app's one shared HTTP client. */
val okHttpClient: OkHttpClient
    get() = HttpClientFactory.getClient()
