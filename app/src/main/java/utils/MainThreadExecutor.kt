package utils

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object MainThreadExecutor {
    interface Task : Runnable

    @JvmStatic
    fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
