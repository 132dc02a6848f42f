package com.seldara.yedw.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The app's view model: runs its work as AppScope tasks in the view model's scope. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val context: Context get() = getApplication()

    fun execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ): AppScope = AppScope.async(scope, context, block)

    companion object {
        /** The same, under the name other Java callers use. */
        @JvmStatic
        fun execute(
            viewModel: BaseViewModel,
            scope: CoroutineScope?,
            context: CoroutineContext?,
            block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
            mask: Int
        ): AppScope = launch(viewModel, scope, context, block, mask)

        /** execute as Java calls it: a null scope or context takes the default. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun launch(
            viewModel: BaseViewModel,
            scope: CoroutineScope?,
            context: CoroutineContext?,
            block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
            mask: Int
        ): AppScope = viewModel.execute(
            scope ?: viewModel.viewModelScope,
            context ?: Dispatchers.IO,
            block as suspend CoroutineScope.() -> Unit
        )
    }
}
