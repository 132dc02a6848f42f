package com.seldara.yedw.ui.replace.edit

import android.app.Application
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReplaceRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceEditViewModel(application: Application) : BaseViewModel(application) {
    /** The rule being edited (a new one until [load] finds the given id). */
    @JvmField
    var replaceRule = ReplaceRule()

    fun load(id: Long, loaded: () -> Unit) = execute {
        appDb.replaceRuleDao.all.firstOrNull { it.id == id }?.let { replaceRule = it }
        withContext(Dispatchers.Main) { loaded() }
    }
}
