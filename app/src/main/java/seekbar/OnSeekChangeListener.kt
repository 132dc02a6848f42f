package seekbar

import app.widget.seekbar.params.SeekParams
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar

/** IndicatorSeekBar's listener in the form that hears each change as onSeeking. */
interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams)
    fun onStartTrackingTouch()
    fun onStopTrackingTouch(bar: IndicatorSeekBar)
}
