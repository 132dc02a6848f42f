package com.seldara.yedw.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** A tiny BaseActivity with a hand-written binding; it records the hooks in the order they run. */
class TestBaseActivity : BaseActivity<ViewBinding>(themeMode = 2) {
    val calls = mutableListOf<String>()

    override fun getBinding(): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun initData(savedInstanceState: Bundle?) { calls += "initData" }
    override fun onPreInit() { calls += "onPreInit" }
    override fun initView() { calls += "initView" }
    override fun initListeners() { calls += "initListeners" }
    override fun loadData() { calls += "loadData" }
    override fun needUpdateCheck(): Boolean = checkUpdate

    fun deliverResult(requestCode: Int) = onActivityResult(requestCode, RESULT_OK, null)

    companion object {
        var checkUpdate = false

        /** FileProvider keeps the folders of the first test that used it; each Robolectric test has new ones. */
        fun clearFileProviderCache() {
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
                .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}
