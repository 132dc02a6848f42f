/*
 * Shows the "text" extra and attaches a listener to the back mark. A missing extra leaves the text
 * empty.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityTextBinding

/** A page of text (intent extra "text") with a close mark. */
class HelpActivity : BaseActivity<ActivityTextBinding>() {
    private val viewBinding by lazy { ActivityTextBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.tvText.text = intent.getStringExtra("text")
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 17))
    }

    companion object {
        const val FLAG = 0
    }
}
