package com.seldara.yedw.ui.rss.article

import android.app.Application
import android.content.Intent
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import coroutine.AppScope

class RssSortViewModel(application: Application) : BaseViewModel(application) {
    var rssSource: RssSource? = null

    /** The categories as (name, url). */
    var sorts: List<Pair<String, String>> = emptyList()

    /** Loads the source named by the intent's "url" and its categories, then runs [finally] on the main thread. */
    fun initData(intent: Intent, finally: () -> Unit) = execute {
        val source = appDb.rssSourceDao.getByKey(intent.getStringExtra("url") ?: "") ?: return@execute
        rssSource = source
        sorts = source.sortUrl.orEmpty().lines().filter { it.contains("::") }
            .map { it.substringBefore("::").trim() to it.substringAfter("::").trim() }
            .ifEmpty { listOf("" to source.sourceUrl) }
    }.apply { success = AppScope.Callback(null) { _, _ -> finally() } }
}
