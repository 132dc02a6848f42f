/*
 * Task that shows the given message as a short Toast, using the app instance as context.
 */
package app.base

import android.widget.Toast
import com.seldara.yedw.App
import utils.MainThreadExecutor

// 显示 Toast
class DownloadFailToast(private val message: String) : MainThreadExecutor.Task {
    override fun run() {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }
}
