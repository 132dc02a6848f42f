/*
 * The dialog sets the interval for auto page turning and starts the turning as soon as its view is
 * built. While the seek bar is dragged, only the label follows the thumb. Releasing it stores the
 * value in ReadBookConfig.autoReadSpeed, raised to at least 1, and calls onSpeedChanged. That
 * method redraws every speed view from the stored value and restarts the turning through the host
 * activity. The host must be a ReadBookActivity, because initView casts it without a check.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import android.widget.SeekBar
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogAutoReadBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

/** Auto page turning: its speed (seconds a page, ReadBookConfig.autoReadSpeed) and stop. */
class AutoReadDialog : BaseDialogFragment(R.layout.dialog_auto_read) {

    val binding by viewBinding(DialogAutoReadBinding::bind)

    override fun initView(view: View) {
        // The bar covers 0 to 120 seconds; a 0 is stored as 1 when the bar is released.
        binding.speedSeekBar.max = 120
        // The views are filled before the listener is set, so this first progress change never
        // reaches onProgressChanged.
        refreshSpeed()
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSpeed.text = "${progress}s"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.speedProgress.progress = seekBar.progress
                // For example, releasing the bar at 0 stores 1, and refreshSpeed then moves the
                // bar back to 1 so it shows the value in use.
                ReadBookConfig.autoReadSpeed = seekBar.progress.coerceAtLeast(1)
                onSpeedChanged()
            }
        })
        binding.tvReset.setOnClickListener(app.ui.events.ClickDispatcher(this, 7))
        binding.tvAdd.setOnClickListener(app.ui.action.ClickDispatcher(this, 7))
        binding.tvSub.setOnClickListener(app.ad.task.ClickDispatcher(this, 7))
        binding.tvStop.setOnClickListener {
            (activity as ReadBookActivity).stopAutoPage()
            dismissAllowingStateLoss()
        }
        (activity as ReadBookActivity).startAutoPage()
    }

    /** Shows the speed in use (ReadBookConfig.autoReadSpeed) and restarts the turning at it. */
    fun onSpeedChanged() {
        refreshSpeed()
        (activity as? ReadBookActivity)?.startAutoPage()
    }

    fun refreshSpeed() {
        val speed = ReadBookConfig.autoReadSpeed
        // The seek bar, the progress view (as a float) and the label all take the same stored
        // value, so the three agree after every change.
        binding.speedSeekBar.progress = speed
        binding.speedProgress.setProgress(speed.toFloat())
        binding.tvSpeed.text = "${speed}s"
    }

    /** A host that stops auto page turning when the sheet's stop is pressed. */
    interface Callback {
        fun onStop()
    }
}
