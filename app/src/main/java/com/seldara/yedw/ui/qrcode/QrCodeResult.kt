package com.seldara.yedw.ui.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the scanner; gives the scanned text, or null when nothing was read. */
class QrCodeResult : ActivityResultContract<Unit?, String?>() {
    override fun createIntent(context: Context, input: Unit?) = Intent(context, QrCodeActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("result") else null
}
