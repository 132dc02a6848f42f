package repository

import api.BookApi
import app.adinfo.ui.CallbackAdapter
import app.base.HttpClientFactory
import com.google.gson.Gson
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.data.entities.SearchBook
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The book API's category list, category books and search, through the app's shared HTTP client (so the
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
        api.categoryBooks(gender, sort, major, minor, start, limit).flatMap { Observable.create(CallbackAdapter(it.string(), 0) as ObservableOnSubscribe<List<SearchBook>>) }

    fun fetchCategoryBooks(gender: String, sort: String, start: Int, limit: Int, major: String, minor: String) =
        getCategoryBooks(gender, sort, start, limit, major, minor)

    /** The books the book API finds for [key], kept in appDb for change source and change cover. */
    fun searchBooks(key: String): Observable<List<SearchBook>> =
        api.search(key).flatMap { Observable.create(CallbackAdapter(it.string(), 0) as ObservableOnSubscribe<List<SearchBook>>) }
            .doOnNext { appDb.searchBookDao.insert(*it.toTypedArray()) }

    companion object {
        const val BASE_URL = "http://api.zhuishushenqi.com/"
        private val instance = ConfigRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
