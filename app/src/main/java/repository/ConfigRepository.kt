package repository

import api.BookApi
import app.base.HttpClientFactory
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.entities.SearchBook
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The book API's category list and category books, through the app's shared HTTP client (so the
 * yedw.localServer setting sends them to the local server).
 */
class ConfigRepository private constructor() {
    private val api: BookApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(HttpClientFactory.getClient())
            .build()
            .create(BookApi::class.java)
    }

    fun getCategoryList(): Observable<CategoryListBean> =
        api.categoryList().map { Gson().fromJson(it.string(), CategoryListBean::class.java) }

    /** One page of a category's books, [start] being the offset of the first. */
    fun getCategoryBooks(
        gender: String, sort: String, start: Int, limit: Int, major: String, minor: String
    ): Observable<List<SearchBook>> =
        api.categoryBooks(gender, sort, major, minor, start, limit).map { parseBooks(it.string()) }

    fun fetchCategoryBooks(gender: String, sort: String, start: Int, limit: Int, major: String, minor: String) =
        getCategoryBooks(gender, sort, start, limit, major, minor)

    /** The books the book API finds for [key]. */
    fun searchBooks(key: String): Observable<List<SearchBook>> = api.search(key).map { parseBooks(it.string()) }

    private fun parseBooks(json: String): List<SearchBook> {
        val root = JsonParser.parseString(json).asJsonObject
        if (!(root.has("ok") && root.get("ok").asBoolean && root.has("books"))) return emptyList()
        return root.getAsJsonArray("books").map { element ->
            val o = element.asJsonObject
            SearchBook().apply {
                name = o.get("title").asString
                author = o.get("author").asString
                bookUrl = "${BASE_URL}book/${o.get("_id").asString}"
                latestChapterTitle = o.get("lastChapter").asString
                coverUrl = COVER_HOST + o.get("cover").asString
                intro = o.get("shortIntro").asString
                kind = (o.get("minorCate") ?: o.get("cat"))?.asString
            }
        }
    }

    companion object {
        const val BASE_URL = "http://api.zhuishushenqi.com/"
        const val COVER_HOST = "http://statics.zhuishushenqi.com"
        private val instance = ConfigRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
