/*
 * Turns an optional HandleFileParam block into an intent for HandleFileActivity. It reads the
 * returned data uri back into a Result.
 */
package com.seldara.yedw.ui.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks a folder (mode DIR) or a file (mode FILE) through HandleFileActivity. */
class HandleFileContract : ActivityResultContract<(HandleFileContract.HandleFileParam.() -> Unit)?, HandleFileContract.Result>() {
    class HandleFileParam {
        /**
         * Defaults to 0, which is DIR.
         */
        var mode = 0
        var title: String? = null
        var allowExtensions: Array<String> = emptyArray()
    }

    class Result(@JvmField val uri: Uri?)

    override fun createIntent(context: Context, input: (HandleFileParam.() -> Unit)?): Intent {
        /**
         * A null block leaves every default, so the picker asks for a folder.
         */
        val param = HandleFileParam().apply { input?.invoke(this) }
        return Intent(context, HandleFileActivity::class.java)
            .putExtra("mode", param.mode).putExtra("title", param.title).putExtra("allowExtensions", param.allowExtensions)
    }

    /**
     * Any result other than RESULT_OK, or a missing intent, gives a Result with a null uri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        Result(if (resultCode == Activity.RESULT_OK) intent?.data else null)

    companion object {
        const val DIR = 0
        const val FILE = 1
    }
}
