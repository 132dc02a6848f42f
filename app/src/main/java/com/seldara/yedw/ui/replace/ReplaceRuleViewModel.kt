package com.seldara.yedw.ui.replace

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.seldara.yedw.base.BaseViewModel
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReplaceRule

class ReplaceRuleViewModel(application: Application) : BaseViewModel(application) {
    val rules = MutableLiveData<List<ReplaceRule>>()

    /** Loads the rules of a group (all of them for null). */
    fun load(group: String?) = execute {
        val dao = appDb.replaceRuleDao
        rules.postValue(if (group == null) dao.all else dao.getByGroup(group))
    }

    /** Deletes every rule of the group (of all groups for null), then reloads the list of that group. */
    fun deleteGroupRules(group: String?) = execute {
        val dao = appDb.replaceRuleDao
        dao.delete(*(if (group == null) dao.all else dao.getByGroup(group)).toTypedArray())
        rules.postValue(if (group == null) dao.all else dao.getByGroup(group))
    }
}
