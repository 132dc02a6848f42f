/*
 * Shows a sized window that ignores the back key, with scrollable text and a start button that
 * begins a Bugly Beta download. setupWindow sets the window size, initView wires views from a
 * lazily built SmsBindingFactory binding, and onDestroy unregisters the Beta download listener.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import main.MainUtils

import com.seldara.yedw.base.BaseActivity
import com.tencent.bugly.beta.Beta

class SmsActivity : BaseActivity<ViewBinding>(themeMode = SmsActivity.Companion.NONE) {
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SmsBindingFactory(this, false))

    override fun setupWindow() {
        val wm: WindowManager = getWindowManager()
        val d: Display = wm.defaultDisplay
        val p: WindowManager.LayoutParams = getWindow().getAttributes()
        // Width is 80% of the display, e.g. 1080 px gives 864; height is what MainUtils.dpToPx
        // returns for 250.0.
        p.width = d.width.times(0.8).toInt()
        p.height = MainUtils.dpToPx(this, 250.0)
        getWindow().setAttributes(p)
    }

    override fun needUpdateCheck() = false

    companion object {
        const val NONE = 0
    }

    override fun initView() {
        binding.content.movementMethod = ScrollingMovementMethod()
        binding.content.isScrollbarFadingEnabled = false
        findViewById<View>(com.yystv.www.R.id.title)!!.setOnClickListener(app.ui.click3.ClickHandler(this, 13))
        binding.start.setOnClickListener {
            Beta.startDownload()
            // The button is hidden once the download starts, so it cannot start a second one.
            binding.start.visibility = View.GONE }

    }

    override fun getBinding(): ViewBinding {
       return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        Beta.unregisterDownloadListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed by returning true, so it never reaches the default handling that
            // would finish the activity.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
