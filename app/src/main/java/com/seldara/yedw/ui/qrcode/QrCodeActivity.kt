package com.seldara.yedw.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import com.google.zxing.Result
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityQrCodeBinding
import com.seldara.yedw.utils.SelectImageContract
import types.checker.ToastUtils

/** The QR scanner: a code read from a picture is handed back to the caller as the extra "result". */
class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {
    private val viewBinding by lazy { ActivityQrCodeBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvChoosePicture.setOnClickListener { pictureLauncher.launch(null) }
    }

    /** A picked picture is decoded for its code. */
    @Suppress("UNCHECKED_CAST")
    private val pictureLauncher = registerForActivityResult(SelectImageContract(),
        app.callback.ResultDispatcher2(this, 10) as ActivityResultCallback<SelectImageContract.Result>)

    fun onScanResult(result: Result?) {
        if (result == null) {
            ToastUtils.show(this, "未识别到二维码")
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result", result.text))
        finish()
    }
}
