package com.seldara.yedw.ui.book.read

import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityBookReadBinding
import com.seldara.yedw.help.ReadBookConfig
import config.AnalyticsHelper
import prefs.SharedPrefs
import reader.ReadAloudController

/**
 * The reader's base: applies ReadBookConfig (style, orientation, keep-screen-on) to the page and
 * re-lays the open chapter at the same place.
 */
abstract class FullBaseReadBookActivity : BaseActivity<ActivityBookReadBinding>(false) {

    private var _binding: ActivityBookReadBinding? = null

    override fun getBinding(): ActivityBookReadBinding =
        _binding ?: ActivityBookReadBinding.inflate(layoutInflater).also { _binding = it }

    /** Re-applies the style and orientation, keeping the reading position. */
    fun applyReadConfig() {
        requestedOrientation = when (AnalyticsHelper.getScreenOrientation()) {
            "1" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "2" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "3" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // keep_light: "0".."2" = 1, 2 or 3 minutes, "3" = always on; the window stays on while reading.
        if (SharedPrefs.getString(this, "keep_light", "0") == "3") {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val binding = getBinding()
        // titleMode: 0 title on the left, 1 centred, 2 hidden.
        binding.tvChapterName.gravity = if (ReadBookConfig.titleMode == 1) Gravity.CENTER_HORIZONTAL else Gravity.START
        binding.tvChapterName.visibility = if (ReadBookConfig.titleMode == 2) View.GONE else View.VISIBLE
        val text = ReadAloudController.speech
        if (text == null) binding.readView.upStyle() else binding.readView.setContent(text, binding.readView.pagePos)
    }

    fun applyReadStyle() = applyReadConfig()
    fun refreshReadBook() = applyReadConfig()
    fun applyStyle() = applyReadConfig()
    fun refreshReadView() = applyReadConfig()
    fun refreshContent() = applyReadConfig()
    fun refreshReadStyle() = applyReadConfig()
    fun refreshConfig() = applyReadConfig()
    fun reloadStyle() = applyReadConfig()
    fun refreshStyle() = applyReadConfig()

    /** Opens the editor of the style in use (its background and text colours). */
    abstract fun openStyleEditor()
}
