package listeners

import app.widget.seekbar.params.SeekParams
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import reader.ReadAloudController

/** The chapter slider: on release the reader jumps to the chapter the slider shows. */
class ProgressSeekListener(private val dialog: ReadProgressDialog) : seekbar.OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {}

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
        ReadAloudController.skipToChapter(bar.progress)
        dialog.updateProgress()
    }
}
