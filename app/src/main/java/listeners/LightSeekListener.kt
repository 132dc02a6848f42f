package listeners

import app.widget.seekbar.params.SeekParams
import com.seldara.yedw.ui.book.read.config.ReadLightDialog
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import config.AnalyticsHelper

/** The brightness slider: each change is stored as the reader's light value and applied to the window. */
class LightSeekListener(private val dialog: ReadLightDialog) : seekbar.OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        AnalyticsHelper.lightValue = seekParams.progress
        dialog.setScreenBrightness(seekParams.progress)
    }

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {}
}
