/*
 * Wraps a plain SeekBar and passes its events to up to two listeners, one of each listener type,
 * and both may be set at once. Every progress change builds a new SeekParams holding this view,
 * the progress and whether the user made the change, then passes it to both. max and progress read
 * and write the inner bar directly, with max converted between Float and Int. drag acts out a
 * whole gesture by calling the start and stop callbacks around a progress change.
 */
package com.seldara.yedw.ui.widget.seekbar.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import app.widget.seekbar.params.SeekParams

/**
 * A seek bar whose listener hears the drag start, every progress change (with its SeekParams)
 * and the release. It takes either listener form the app uses.
 */
class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val seekBar = SeekBar(context)
    private var listener: seekbar.OnSeekChangeListener? = null
    private var paramsListener: app.widget.seekbar.OnSeekChangeListener? = null

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // A new object for each change, so a listener that keeps one sees only that
                // change's values.
                val params = SeekParams(this@IndicatorSeekBar).also { it.progress = progress; it.fromUser = fromUser }
                listener?.onSeeking(params)
                paramsListener?.onSeekParams(params)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                listener?.onStartTrackingTouch()
                paramsListener?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                listener?.onStopTrackingTouch(this@IndicatorSeekBar)
                paramsListener?.onStopTrackingTouch(this@IndicatorSeekBar)
            }
        })
    }

    /**
     * Setting truncates toward zero: 10.9 gives a max of 10.
     */
    var max: Float
        get() = seekBar.max.toFloat()
        set(value) { seekBar.max = value.toInt() }

    var progress: Int
        get() = seekBar.progress
        set(value) { seekBar.progress = value }

    fun setProgress(value: Float) {
        // Truncates as well: 3.7 sets progress 3.
        seekBar.progress = value.toInt()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passed on to the inner bar, which handles the touches; disabling only this frame would
        // leave the bar draggable.
        seekBar.isEnabled = enabled
    }

    fun setOnSeekChangeListener(l: seekbar.OnSeekChangeListener?) {
        listener = l
    }

    fun setOnSeekChangeListener(l: app.widget.seekbar.OnSeekChangeListener?) {
        paramsListener = l
    }

    /** A drag as a person makes it: start, move to [value], release. */
    fun drag(value: Int) {
        listener?.onStartTrackingTouch(); paramsListener?.onStartTrackingTouch()
        // This fires onProgressChanged with fromUser false between start and stop; if value equals
        // the current progress, no change event fires.
        seekBar.progress = value
        listener?.onStopTrackingTouch(this); paramsListener?.onStopTrackingTouch(this)
    }
}
