/*
 * Task that shows the progress as "n/100", and relabels and disables the install button while
 * downloading. dialogHelper must be non-null when it runs; DownloadProgressListener checks this
 * before posting.
 */
package app.base

import android.view.View
import com.seldara.yedw.base.BaseActivity
import utils.MainThreadExecutor

// 更新进度文本到对话框
class ProgressUpdateTask(
    private val activity: BaseActivity<*>,
    private val progress: Int
) : MainThreadExecutor.Task {
    override fun run() {
        activity.dialogHelper!!.run {
            tvProgress?.apply {
                visibility = View.VISIBLE
                text = "下载进度：$progress/100"
            }
            installButton?.apply {
                text = "下载中"
                isEnabled = false
            }
        }
    }
}
