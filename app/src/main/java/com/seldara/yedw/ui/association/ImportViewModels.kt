/*
 * ImportViewModel parses JSON text into items of its class with Gson and keeps a selectStatus flag
 * per item, all true at first. importSelect saves the flagged items through the subclass's save
 * and then runs the callback on the main thread. Each of the three subclasses fixes the item class
 * and inserts into its own DAO.
 */
package com.seldara.yedw.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.data.entities.ReplaceRule
import com.seldara.yedw.data.entities.RssSource
import com.yystv.www.R

/** Items read from a JSON text (an array or one object), each with its selection; the selected ones are saved. */
abstract class ImportViewModel<T>(application: Application, private val type: Class<T>) : BaseViewModel(application) {
    val items = MutableLiveData<List<T>>()

    @JvmField
    val selectStatus: MutableList<Boolean> = ArrayList()

    val errorLiveData = MutableLiveData<String>()

    fun importSource(text: String) = execute {
        runCatching {
            val json = JsonParser.parseString(text.trim())
            // An array with two objects gives two items and a single object gives one. Elements
            // that Gson turns into null are dropped.
            val list = if (json.isJsonArray) json.asJsonArray.mapNotNull { Gson().fromJson(it, type) } else listOfNotNull(Gson().fromJson(json, type))
            // An empty result fails with the cannot_empty string, and onFailure posts that message
            // to errorLiveData. Parse errors take the same path with their own message.
            require(list.isNotEmpty()) { context.getString(R.string.cannot_empty) }
            selectStatus.clear()
            // Flags are reset and refilled before the items are posted, so observers of items see
            // one flag per item.
            list.forEach { _ -> selectStatus.add(true) }
            // postValue can be called from any thread; observers get the list on the main thread.
            items.postValue(list)
        }.onFailure { errorLiveData.postValue(it.localizedMessage) }
    }

    fun importSelect(finally: () -> Unit) = execute {
        // Example: items [a, b, c] with flags [true, false, true] save a and c. A missing flag
        // counts as unselected.
        val list = items.value.orEmpty().filterIndexed { i, _ -> selectStatus.getOrElse(i) { false } }
        save(list)
        // The callback dismisses the dialog, so it has to run on the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { finally() }
    }

    protected abstract fun save(list: List<T>)
}

class ImportBookSourceViewModel(application: Application) : ImportViewModel<BookSource>(application, BookSource::class.java) {
    override fun save(list: List<BookSource>) = appDb.bookSourceDao.insert(*list.toTypedArray())
}

class ImportReplaceRuleViewModel(application: Application) : ImportViewModel<ReplaceRule>(application, ReplaceRule::class.java) {
    override fun save(list: List<ReplaceRule>) = appDb.replaceRuleDao.insert(*list.toTypedArray())
}

class ImportRssSourceViewModel(application: Application) : ImportViewModel<RssSource>(application, RssSource::class.java) {
    override fun save(list: List<RssSource>) = appDb.rssSourceDao.insert(*list.toTypedArray())
}
