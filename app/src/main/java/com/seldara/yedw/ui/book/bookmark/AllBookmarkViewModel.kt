package com.seldara.yedw.ui.book.bookmark

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.seldara.yedw.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllBookmarkViewModel(application: Application) : BaseViewModel(application) {
    /** Runs a database block on IO in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO, block = block)
}
