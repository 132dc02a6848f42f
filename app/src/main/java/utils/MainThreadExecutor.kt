package utils

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object MainThreadExecutor {
    interface Task : Runnable

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
