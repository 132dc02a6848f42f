/*
 * Shows a dialog fragment from a layout, calls initView then initData once the view exists, and
 * gives each dialog a main-thread coroutine scope whose children are cancelled in onDestroy.
 */
package com.seldara.yedw.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import tasks.ScopedTask

abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId), CoroutineScope {
    val scope: CoroutineScope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        // 在 IO 调度器上执行任务
        @JvmStatic
        fun execute(fragment: BaseDialogFragment, block: suspend CoroutineScope.() -> Unit): ScopedTask {
            // Hands block to ScopedTask.start for the given fragment, with Dispatchers.IO as its
            // context.
            val context = Dispatchers.IO
            return ScopedTask.start(fragment, context) { block() }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Only the children are cancelled; the scope's own job stays active and can still launch.
        coroutineContext.cancelChildren()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Any earlier transaction for this instance is removed first. Every exception is
        // swallowed, such as committing after state is saved, so the dialog may simply not appear.
        runCatching {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }
    }

    final override fun dismiss() {
        super.dismiss()
    }

    open fun initData() = Unit

    abstract fun initView(view: View)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }
}
