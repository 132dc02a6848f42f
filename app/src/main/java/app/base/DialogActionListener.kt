package app.base

import okhttp3.Interceptor
import okhttp3.Response

/** The shared client's interceptor: sends each request on, pointed at the local server when one is set. */
class DialogActionListener : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(HttpClientFactory.localize(chain.request()))
}
