/*
 * OkHttp callback for the update check. A successful body is parsed into UpdateBean with fastjson,
 * and its forceDiff is saved to the system_config prefs. When lastVersion exceeds the app's
 * versionCode, the bean is cached on the activity and an update prompt is posted through
 * MainThreadExecutor. Non-success responses, transport failures and parse errors end quietly
 * without a prompt.
 */
package app.base

import android.content.Context
import androidx.core.content.edit
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.bean.UpdateBean
import utils.MainThreadExecutor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class UpdateCheckCallback(
    private val activity: BaseActivity<*>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.message
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (!response.isSuccessful) {
                response.close()
                return
            }
            try {
                val text = response.body!!.string()
                val updateBean = com.alibaba.fastjson.JSON.parseObject(text, UpdateBean::class.java)
                if (updateBean != null) {
                    val app = App.instance
                    // 更新系统配置中的强制升级差值
                    app.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit {
                        // This is saved before the version comparison, so it is stored even when
                        // no update is offered.
                        putLong("force_diff", updateBean.forceDiff.toLong())
                    }
                    val lastVersion = updateBean.lastVersion.toInt()
                    val currentVer = App.instance!!.versionCode
                    // With lastVersion 12 and versionCode 11 the prompt is posted; equal or lower
                    // values do nothing.
                    if (lastVersion > currentVer) {
                        // 缓存并在主线程弹出更新提示
                        activity.updateBean = updateBean
                        MainThreadExecutor.post(UpdatePromptCallback(activity, updateBean))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
