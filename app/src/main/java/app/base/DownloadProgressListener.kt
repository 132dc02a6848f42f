/*
 * Relays background download callbacks through MainThreadExecutor. A progress value becomes a
 * ProgressUpdateTask, posted only while the activity's dialog is showing. A failure becomes a
 * DownloadFailToast.
 */
package app.base

import com.seldara.yedw.base.BaseActivity
import download.DownloadListener
import utils.MainThreadExecutor

// 后台下载进度回调
class DownloadProgressListener(
    private val activity: BaseActivity<*>
) : DownloadListener {
    override fun onDownloadComplete() {}

    override fun onProgress(progress: Int) {
        activity.dialogHelper?.takeIf { it.isShowing }?.let {
            MainThreadExecutor.post(ProgressUpdateTask(activity, progress))
        }
    }

    override fun onFail(message: String) {
        MainThreadExecutor.post(DownloadFailToast(message))
    }
}
