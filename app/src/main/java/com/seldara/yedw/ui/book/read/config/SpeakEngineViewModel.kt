package com.seldara.yedw.ui.book.read.config

import android.app.Application
import app.readconfig.listeners.SpeakImportLocalFailure
import app.readconfig.listeners.SpeakImportLocalSuccess
import app.readconfig.listeners.SpeakImportOnlineFetch
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.entities.HttpTTS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.SharedPrefs

/** The online speech engines, kept as JSON in pref "httpTtsList"; imports from a file's text or a URL. */
class SpeakEngineViewModel(application: Application) : BaseViewModel(application) {

    val httpTtsList: MutableList<HttpTTS>
        get() = SharedPrefs.getString(context, "httpTtsList", null)
            ?.let { Gson().fromJson(it, Array<HttpTTS>::class.java).toMutableList() } ?: mutableListOf()

    /** Adds the engines in [text] (one JSON object or an array), replacing those with the same id. */
    fun importSource(text: String) {
        val json = JsonParser.parseString(text.trim())
        val items = if (json.isJsonArray) Gson().fromJson(json, Array<HttpTTS>::class.java).toList()
        else listOf(Gson().fromJson(json, HttpTTS::class.java))
        val list = httpTtsList.filter { old -> items.none { it.id == old.id } } + items
        SharedPrefs.putString(context, "httpTtsList", Gson().toJson(list))
    }

    /** Imports from the text of a local file. */
    fun importLocal(text: String) {
        runCatching { importSource(text) }
            .onSuccess { SpeakImportLocalSuccess(this) }
            .onFailure { SpeakImportLocalFailure(this, it) }
    }

    /** Imports from [url]. */
    fun importOnline(url: String) {
        execute {
            runCatching { SpeakImportOnlineFetch(url, this@SpeakEngineViewModel).run() }.also {
                withContext(Dispatchers.Main) {
                    it.onSuccess { SpeakImportLocalSuccess(this@SpeakEngineViewModel) }
                        .onFailure { e -> SpeakImportLocalFailure(this@SpeakEngineViewModel, e) }
                }
            }
        }
    }
}
