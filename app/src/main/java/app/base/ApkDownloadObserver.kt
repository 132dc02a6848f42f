/*
 * Reacts to the single result of the APK download stream. A value triggers installation of the
 * file given at construction, and an error shows a short toast with the error's message.
 */
package app.base

import android.os.Handler
import android.os.Looper
import com.seldara.yedw.base.BaseActivity
import utils.MainThreadExecutor
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.InputStream

class ApkDownloadObserver(
    private val activity: BaseActivity<*>,
    private val file: File
) : Observer<InputStream> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * The stream is not read here. UpdateDialogHandler's doOnNext hands it to WriteFileConsumer
     * before this runs, so only the stored file is used.
     */
    override fun onNext(inputStream: InputStream) {
        // 下载成功，触发安装
        activity.dialogHelper?.let {
            MainThreadExecutor.post(InstallButtonCallback(activity))
        }
        activity.installApk(file)
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Handler(Looper.getMainLooper()).post {
            DownloadFailToast(e.message.toString()).run()
        }
    }
}
