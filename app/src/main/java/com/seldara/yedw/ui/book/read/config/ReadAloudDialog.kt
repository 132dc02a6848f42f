package com.seldara.yedw.ui.book.read.config

import android.view.View
import app.widget.seekbar.params.SeekParams
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogReadAloudBinding
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import prefs.SharedPrefs
import reader.ReadAloudController

/** The read-aloud panel: play/pause, stop, and the speech rate (pref "ttsSpeechRate"). */
class ReadAloudDialog : BaseDialogFragment(R.layout.dialog_read_aloud) {

    val binding by viewBinding(DialogReadAloudBinding::bind)

    override fun initView(view: View) {
        binding.tvChapter.text = ReadAloudController.chapters.getOrNull(ReadAloudController.chapterIndex)?.title
        binding.seekTtsSpeechRate.max = 50f
        binding.seekTtsSpeechRate.progress = SharedPrefs.getInt(requireContext(), 10, "ttsSpeechRate")
        binding.seekTtsSpeechRate.setOnSeekChangeListener(object : seekbar.OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch() {}
            override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
                SharedPrefs.putInt(requireContext(), bar.progress, "ttsSpeechRate")
                updateSpeechRate()
            }
        })
        binding.tvPlay.setOnClickListener {
            ReadAloudController.updateState(true, ReadAloudController.aloud)
        }
        binding.tvStop.setOnClickListener {
            ReadAloudController.updateState(false, false)
            dismissPanel()
        }
    }

    /** Shows the stored rate and, while speaking, speaks on at that rate. */
    fun updateSpeechRate() {
        binding.seekTtsSpeechRate.progress = SharedPrefs.getInt(requireContext(), 10, "ttsSpeechRate")
        if (ReadAloudController.aloud) ReadAloudController.updateState(true, false)
    }

    fun dismissPanel() {
        dismissAllowingStateLoss()
    }
}
