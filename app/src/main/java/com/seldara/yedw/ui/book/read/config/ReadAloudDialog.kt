/*
 * This panel drives read-aloud through ReadAloudController. It shows the title of the current
 * chapter, a speech-rate bar kept in pref "ttsSpeechRate", and the name of the engine in use.
 * Releasing the bar saves the rate, and updateSpeechRate then applies it if speech is running. The
 * "ttsFollowSys" flag decides whether the bar can be used. The panel is a
 * SpeakEngineDialog.CallBack, so when the engine picker opened from here reports a change, the
 * engine label is redrawn.
 */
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
class ReadAloudDialog : BaseDialogFragment(R.layout.dialog_read_aloud), SpeakEngineDialog.CallBack {

    val binding by viewBinding(DialogReadAloudBinding::bind)

    override fun initView(view: View) {
        // getOrNull gives a null title when chapterIndex is outside the list, for example -1 or a
        // value past the end.
        binding.tvChapter.text = ReadAloudController.chapters.getOrNull(ReadAloudController.chapterIndex)?.title
        binding.seekTtsSpeechRate.max = 50f
        // 10 is used when no rate has been stored yet.
        binding.seekTtsSpeechRate.progress = SharedPrefs.getInt(requireContext(), 10, "ttsSpeechRate")
        binding.seekTtsSpeechRate.setOnSeekChangeListener(object : seekbar.OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onStartTrackingTouch() {}
            override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
                // The rate is stored and applied only when the touch ends, so speech is not
                // restarted at every step of a drag.
                SharedPrefs.putInt(requireContext(), bar.progress, "ttsSpeechRate")
                updateSpeechRate()
            }
        })
        binding.tvPlay.setOnClickListener {
            (requireActivity() as com.seldara.yedw.ui.book.read.ReadBookActivity).playReadAloud()
        }
        binding.tvStop.setOnClickListener(app.ui.events.ClickDispatcher(this, 9))
        binding.tvLastChapter.setOnClickListener(app.ui.click3.ClickHandler(this, 8))
        binding.tvTtsSpeedAdd.setOnClickListener(app.ui.click2.ListClickHandler(4, binding, this))
        // The picker is shown through childFragmentManager, which makes this dialog its
        // parentFragment; that is how the picker finds this CallBack.
        binding.tvEngine.setOnClickListener { SpeakEngineDialog().show(childFragmentManager, "speakEngine") }
        binding.tvFollowSys.setOnClickListener(app.adinfo.ui.ClickHandler(this, 7))
        binding.tvNextChapter.setOnClickListener(app.adinfo.ui.ClickDispatcher2(this, 10))
        binding.tvSpeedForbidden.setOnClickListener(app.ad.task.ClickDispatcher(this, 9))
        // The flag is inverted here: when the rate follows the system (true), the bar is disabled
        // and the tvSpeedForbidden notice is shown.
        updateFollowSysState(!SharedPrefs.getBoolean(requireContext(), "ttsFollowSys", false))
        refreshEngineViews()
    }

    /** Shows the stored rate and, while speaking, speaks on at that rate. */
    fun updateSpeechRate() {
        binding.seekTtsSpeechRate.progress = SharedPrefs.getInt(requireContext(), 10, "ttsSpeechRate")
        // The change is pushed to the controller only while it is speaking; otherwise the new rate
        // is only stored.
        if (ReadAloudController.aloud) ReadAloudController.updateState(true, false)
    }

    fun dismissPanel() {
        dismissAllowingStateLoss()
    }

    /** The rate bar is usable only when the rate does not follow the system. */
    fun updateFollowSysState(enabled: Boolean) {
        binding.seekTtsSpeechRate.isEnabled = enabled
        binding.tvFollowSys.isSelected = !enabled
        binding.tvSpeedForbidden.visibility = if (enabled) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** Shows the engine in use: the book's, else the app's, else the system one. */
    fun refreshEngineViews() {
        // For example, if the book has no engine and the app pref holds "x", the label shows "x";
        // if both are null, it shows the system-engine string.
        val engine = ReadAloudController.book?.ttsEngine ?: SharedPrefs.getString(requireContext(), "appTtsEngine", null)
        binding.tvEngine.text = engine ?: getString(R.string.tts_engine_system)
    }

    /** Speaks on with the rate setting just changed. */
    fun applyFollowSys() {
        if (ReadAloudController.aloud) ReadAloudController.updateState(true, false)
    }

    override fun onEngineChanged() = refreshEngineViews()
}
