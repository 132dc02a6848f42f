package network

import app.base.HttpClientFactory
import okhttp3.OkHttpClient

/** The app's shared HTTP client. */
val httpClient: OkHttpClient get() = HttpClientFactory.getClient()
