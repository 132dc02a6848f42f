package com.seldara.yedw.ui.book.source.manage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource

class BookSourceViewModel(application: Application) : BaseViewModel(application) {
    val sources = MutableLiveData<List<BookSource>>()

    /** Loads the sources whose name or group holds the key (all of them for an empty key). */
    fun search(key: String) = execute {
        val dao = appDb.bookSourceDao
        sources.postValue(if (key.isEmpty()) dao.all else dao.search(key))
    }

    /** Saves the sources; the list is shown again with what was saved. */
    fun updateSource(vararg source: BookSource) = execute {
        appDb.bookSourceDao.update(*source)
        sources.postValue(sources.value)
    }

    /** Every source in the old group moves to the new name. */
    fun renameGroup(old: String, new: String) = execute {
        val changed = appDb.bookSourceDao.all.filter { it.bookSourceGroup == old }
        changed.forEach { it.bookSourceGroup = new }
        appDb.bookSourceDao.update(*changed.toTypedArray())
        sources.value?.forEach { if (it.bookSourceGroup == old) it.bookSourceGroup = new }
        sources.postValue(sources.value?.toList())
    }
}
