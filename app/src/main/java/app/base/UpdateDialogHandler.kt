/*
 * Handles the update dialog's buttons. Confirming either installs an APK already present under
 * AppPaths.apkPath, or starts a Retrofit/RxJava download whose progress, result and failure go to
 * DownloadProgressListener and ApkDownloadObserver. Dismissing permanently saves the show_update
 * flag and closes the dialog. onConfirm requires activity.updateBean to be set, which
 * UpdateCheckCallback does before posting the prompt.
 */
package app.base

import android.content.Context
import androidx.core.content.edit
import com.seldara.yedw.base.BaseActivity
import constant.AppPaths
import dialog.InstallProgressDialog
import download.DownloadApi
import download.DownloadClient
import download.WriteFileConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class UpdateDialogHandler(
    private val activity: BaseActivity<*>
) : InstallProgressDialog.Listener {

    /**
     * 点击“更新”后：安装包已存在则直接安装，否则开始下载
     */
    override fun onConfirm() {
        val updateBean = activity.updateBean!!
        val url = updateBean.url
        // The name keeps its leading slash: a url ending in "/a.apk" gives "/a.apk", which is
        // appended directly to apkPath.
        val name = url.substring(url.lastIndexOf("/"))
        val apkPath = AppPaths.apkPath + name
        val apkFile = File(apkPath)

        if (apkFile.exists()) {
            // 已存在即可安装
            activity.dialogHelper!!.run {
                installButton?.text = "安装"
                installButton?.isEnabled = true
            }
            activity.installApk(apkFile)
        } else {
            // 开始下载
            apkFile.parentFile?.mkdirs()
            val listener = DownloadProgressListener(activity)
            val client = DownloadClient(listener)
            val observer = ApkDownloadObserver(activity, apkFile)
            // The request and stream opening run on io, the file write on computation, and the
            // observer on the main thread.
            client.retrofit
                .create<DownloadApi>(DownloadApi::class.java)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map { it.byteStream() }
                .observeOn(Schedulers.computation())
                .doOnNext(WriteFileConsumer(client, apkFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    override fun onDismissPermanently(dialog: InstallProgressDialog) {
        // 保存 show_update 标记并关闭对话框
        activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit {
            putBoolean("show_update", true)
        }
        dialog.dismiss()
    }
}
