package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldara.yedw.databinding.FragmentConfigRowsBinding
import com.yystv.www.R
import config.AnalyticsHelper
import prefs.SharedPrefs

/** The background pictures, day and night: each row names the picture in use. */
class ThemeConfigFragment : Fragment(R.layout.fragment_config_rows) {
    /** The pick's index for the day and the night background. */
    @JvmField val dayIndex = 0
    @JvmField val nightIndex = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConfigRowsBinding.bind(view)
        binding.tvRow1.text = "背景图片: " + name("backgroundImage")
        binding.tvRow2.text = "夜间背景图片: " + name("backgroundImageNight")
    }

    private fun name(key: String) =
        SharedPrefs.getString(requireContext(), key, null)?.substringAfterLast('/') ?: "未设置"

    /** A new background was saved: the screen is rebuilt when it is the one of the theme in use. */
    fun upTheme(isNight: Boolean) {
        if (AnalyticsHelper.isNightTheme() == isNight) requireActivity().recreate()
        else view?.let { onViewCreated(it, null) }
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
