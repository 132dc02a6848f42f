/*
 * Builds the update dialog in code as one padded vertical column. Its views are kept in public
 * fields so the caller can relabel the button and show progress. Taps go through callback, which
 * is read at the moment of the click, so it can be set after the dialog is built.
 */
package dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.bean.UpdateBean

/**
 * The update dialog: new version text, an update button (relabelled "安装" once the APK is there),
 * a progress line hidden until the download starts, and a "不再提示" action.
 */
class InstallProgressDialog(activity: BaseActivity<*>, updateBean: UpdateBean) : Dialog(activity) {

    /**
     * onConfirm comes from the update button. onDismissPermanently comes from "不再提示" and receives
     * the dialog so the listener can close it.
     */
    interface Listener {
        fun onConfirm()
        fun onDismissPermanently(dialog: InstallProgressDialog)
    }

    @JvmField
    var callback: Listener? = null

    @JvmField
    var installButton: TextView? = null

    @JvmField
    var tvProgress: TextView? = null

    @JvmField
    var tvDismiss: TextView? = null

    init {
        // This is 16dp in pixels; for example, a density of 2.0 gives 32px of padding.
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(activity).apply { text = "发现新版本：" + updateBean.lastVersion })
        // The progress line starts as GONE; the caller makes it visible and writes the progress
        // into it.
        tvProgress = TextView(activity).apply { visibility = View.GONE }
        root.addView(tvProgress)
        installButton = TextView(activity).apply {
            text = "立即更新"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setOnClickListener { callback?.onConfirm() }
        }
        root.addView(installButton)
        tvDismiss = TextView(activity).apply {
            text = "不再提示"
            gravity = Gravity.CENTER
            setOnClickListener { callback?.onDismissPermanently(this@InstallProgressDialog) }
        }
        root.addView(tvDismiss)
        setContentView(root)
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false)
    }
}
