package com.seldara.yedw.ui.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityWebViewBinding

/** The in-app browser: opens the page "url" under the title "title". */
open class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    private val viewBinding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }
    val viewModel: WebViewModel by viewModels()

    /** The cache key of the folder images are saved into. */
    @JvmField val imagePathKey = "imagePath"

    /** The image the user chose to save, while its folder is being picked. */
    @JvmField var saveImageUrl: String? = null

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.tvTitle.text = intent.getStringExtra("title")
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { viewBinding.webView.loadUrl(it) }
    }
}
