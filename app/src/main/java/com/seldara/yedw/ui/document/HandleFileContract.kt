package com.seldara.yedw.ui.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks a folder (mode DIR, the default) or a file (mode FILE) with the system document picker. */
class HandleFileContract : ActivityResultContract<(HandleFileContract.HandleFileParam.() -> Unit)?, HandleFileContract.Result>() {

    class HandleFileParam {
        var mode = DIR
        var title: String? = null
    }

    data class Result(val uri: Uri?)

    override fun createIntent(context: Context, input: (HandleFileParam.() -> Unit)?): Intent {
        val param = HandleFileParam().apply { input?.invoke(this) }
        val intent = if (param.mode == DIR) Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        else Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        param.title?.let { intent.putExtra(Intent.EXTRA_TITLE, it) }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        Result(if (resultCode == Activity.RESULT_OK) intent?.data else null)

    companion object {
        const val DIR = 0
        const val FILE = 1
    }
}
