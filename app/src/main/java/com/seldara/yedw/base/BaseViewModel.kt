package com.seldara.yedw.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A view model whose work runs in its own scope, on the IO dispatcher unless told otherwise. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()

    fun execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context) { block() }

    companion object {
        /** The Java form of [execute]: null scope and context take the defaults (the mask says which). */
        @JvmStatic
        fun execute(vm: BaseViewModel, scope: CoroutineScope?, context: CoroutineContext?,
                    block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            vm.execute(scope ?: vm.viewModelScope, context ?: Dispatchers.IO, block)
    }
}
