/*
 * Wraps an inflated seek bar layout. Every progress change, whether from the user or from code,
 * rewrites the value text, while listener hears only the final progress when a touch ends. The
 * plus icon's click goes to ClickHandler with code 15 and this view.
 */
package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.seldara.yedw.databinding.ViewDetailSeekBarBinding

/** A titled seek bar showing its value, with −/+ steps; [listener] hears each value the user sets. */
class DetailSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = ViewDetailSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: ((Int) -> Unit)? = null

    init {
        binding.ivSeekPlus.setOnClickListener(app.ui.click3.ClickHandler(this, 15))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also runs for changes made in code, so the label stays in step even when
                // listener is not called.
                binding.tvSeekValue.text = progress.toString()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only the released value is reported, not each step of the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.invoke(seekBar.progress)
            }
        })
    }
}
