/*
 * Retrofit form POST to a path with per-call headers; the response body comes back as text.
 */
package http

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PostApi {
    /**
     * Field values are sent as given, so they must already be URL-encoded; Retrofit does not
     * escape them.
     */
    @FormUrlEncoded
    @POST
    fun post(
        @Url path: String,
        @FieldMap(encoded = true) fields: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<String>
}
