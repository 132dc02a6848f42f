/*
 * Shows the stored "backupUri" preference in the first row, or "未设置" when none is stored, and
 * labels the second row as restore.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldara.yedw.databinding.FragmentConfigRowsBinding
import com.yystv.www.R
import prefs.SharedPrefs

/** Backup and restore: the backup folder in use, and the restore row. */
class BackupConfigFragment : Fragment(R.layout.fragment_config_rows) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentConfigRowsBinding.bind(view)
        binding.tvRow1.text = "备份路径: " + (SharedPrefs.getString(requireContext(), "backupUri", null) ?: "未设置")
        binding.tvRow2.text = "恢复"
    }
}
