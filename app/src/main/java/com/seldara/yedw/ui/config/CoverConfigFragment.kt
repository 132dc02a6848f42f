package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldara.yedw.databinding.FragmentConfigRowsBinding
import com.yystv.www.R
import prefs.SharedPrefs

/** The default covers, day and dark: each row names the picture in use. */
class CoverConfigFragment : Fragment(R.layout.fragment_config_rows) {
    /** The request codes of the day and the dark cover picks. */
    @JvmField val coverRequestCode = 111
    @JvmField val darkCoverRequestCode = 112

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConfigRowsBinding.bind(view)
        binding.tvRow1.text = "默认封面: " + name("defaultCover")
        binding.tvRow2.text = "暗色默认封面: " + name("defaultCoverDark")
    }

    private fun name(key: String) =
        SharedPrefs.getString(requireContext(), key, null)?.substringAfterLast('/') ?: "未设置"
}
