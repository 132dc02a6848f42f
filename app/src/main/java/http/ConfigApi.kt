/*
 * Retrofit GET calls to a path with per-call headers, with and without a query map. The response
 * body comes back as text in an Observable.
 */
package http

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ConfigApi {
    @GET
    fun get(@Url path: String, @HeaderMap headers: Map<String, String>): Observable<String>

    /**
     * Query values are sent exactly as given, so they must already be URL-encoded; Retrofit does
     * not escape them.
     */
    @GET
    fun getWithQuery(
        @Url path: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<String>
}
