package api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The public book API: the category list and the books of a category, a page at a time. */
interface BookApi {
    @GET("cats/lv2/statistics")
    fun categoryList(): Observable<ResponseBody>

    @GET("book/by-categories")
    fun categoryBooks(
        @Query("gender") gender: String,
        @Query("type") type: String,
        @Query("major") major: String,
        @Query("minor") minor: String,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): Observable<ResponseBody>

    @GET("book/fuzzy-search")
    fun search(@Query("query") query: String): Observable<ResponseBody>
}
