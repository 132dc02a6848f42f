/*
 * Loads one shelf row into bookData on a background job and saves an edited Book back with update,
 * with onSuccess set as the job's success callback.
 */
package com.seldara.yedw.ui.book.info.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import coroutine.AppScope

class BookInfoEditViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val bookData = MutableLiveData<Book>()

    /**
     * A url with no row posts null.
     */
    fun loadBook(bookUrl: String) = execute { bookData.postValue(appDb.bookDao.getBook(bookUrl)) }

    fun saveBook(book: Book, onSuccess: () -> Unit) {
        execute { appDb.bookDao.update(book) }.success = AppScope.Callback(null) { _, _ -> onSuccess() }
    }
}
