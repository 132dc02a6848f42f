package com.seldara.yedw.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Picks an image; the result carries the request code it was launched with, so one launcher serves several rows. */
class SelectImageContract : ActivityResultContract<Int?, SelectImageContract.Result>() {
    companion object {
        private var requestCode: Int? = null
    }

    class Result(@JvmField val requestCode: Int?, @JvmField val uri: Uri?)

    override fun createIntent(context: Context, input: Int?): Intent {
        requestCode = input
        return Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        Result(requestCode, if (resultCode == Activity.RESULT_OK) intent?.data else null)
}
