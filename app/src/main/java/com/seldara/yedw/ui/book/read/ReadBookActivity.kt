package com.seldara.yedw.ui.book.read

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.seldara.yedw.base.BaseActivity

/** The reader screen (smallest form: only what BaseActivity's night mask tells apart). */
class ReadBookActivity : BaseActivity<ViewBinding>() {
    override fun getBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun needUpdateCheck(): Boolean = false
}
