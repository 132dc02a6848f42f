/*
 * Runs permission requests one at a time by stacking PermissionHelper objects and marking one as
 * current. A posted main-thread task then starts PermissionActivity with that request's context.
 * The init block registers this object as PermissionGlobals.listener, so each helper's
 * notifyGranted or notifyDenied lands here. That clears the finished request's listeners and
 * starts the most recently queued request.
 */
package app.permission

import android.os.Handler
import android.os.Looper
import globals.PermissionGlobals
import java.util.Collections
import java.util.Stack

object PermissionDispatcher : PermissionListener {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Needs currentRequest to be set, and its provider to still return a context, when the task
     * runs.
     */
    val nextRequestTask = Runnable {
        PermissionActivity.start(
            currentRequest!!.contextProvider!!.context!!
        )
    }
    var currentRequest: PermissionHelper? = null
        private set
    private var pendingRequests: Stack<PermissionHelper>? = null

    init {
        PermissionGlobals.listener = PermissionDispatcher
    }

    /**
     * 调度下一个权限申请请求
     */
    private fun dispatchNext() {
        currentRequest?.apply {
            grantedListener = null
            deniedListener = null
        }
        currentRequest = null
        pendingRequests?.takeIf { !it.empty() }?.pop()?.also {
            currentRequest = it
        }?.also {
            mainHandler.post(nextRequestTask)
        }
    }

    /**
     * 入队列
     */
    fun enqueue(request: PermissionHelper) {
        pendingRequests = pendingRequests ?: Stack()
        pendingRequests?.run {
            // A request already in the stack is swapped to the top, so enqueuing A into [A, B, C]
            // gives [C, B, A] and A runs next.
            val index = indexOf(request)
            if (index >= 0) {
                if (index != (size - 1)) {
                    Collections.swap(pendingRequests, index, size - 1)
                }
            } else {
                push(request)
            }
        }
        pendingRequests?.run {
            if (!empty()) {
                currentRequest?.let {
                    // A current request built more than 5000 ms ago is dropped without clearing
                    // its listeners, and the top of the stack replaces it.
                    if (System.currentTimeMillis() - it.createdTime > 5000L) {
                        currentRequest = null
                    }
                }
                if (currentRequest == null) {
                    currentRequest = pop()
                    mainHandler.post(nextRequestTask)
                }
            }
        }
    }

    override fun onGranted() {
        dispatchNext()
    }

    override fun onDenied(deniedPermissions: Array<String>) {
        dispatchNext()
    }
}
