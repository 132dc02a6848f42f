/*
 * Applies spacing presets when the user releases an IndicatorSeekBar. Progress 1, 2 and 3 set
 * extra line spacing to 12, 14 and 16, each with left and right padding of 30 and top and bottom
 * padding of 6. Preset 3 also sets paragraph spacing to 8. After each preset, the dialog's row
 * spacing is updated and the reading activity, when present, is refreshed. Start-tracking and
 * seeking events do nothing, so the config changes only on release.
 */
package app.readconfig.listeners

import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar
import seekbar.OnSeekChangeListener
import app.widget.seekbar.params.SeekParams

internal class SeekBarProgressListener(private val settingDialog: ReadSettingDialog) : OnSeekChangeListener {
    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch(bar: IndicatorSeekBar) {
        // Any progress whose text is not exactly "1", "2" or "3" falls through with no change.
        when(bar.progress.toString()){
            "1" -> {
                ReadBookConfig.lineSpacingExtra = 12
                ReadBookConfig.paddingLeft = 30
                ReadBookConfig.paddingRight = 30
                ReadBookConfig.paddingTop = 6
                ReadBookConfig.paddingBottom = 6
                settingDialog.updateRowSpacing()
                settingDialog.getReadBookActivity()?.let {
                    it?.refreshReadView()
                }
            }

            "2" -> {
                ReadBookConfig.lineSpacingExtra = 14
                ReadBookConfig.paddingLeft = 30
                ReadBookConfig.paddingRight = 30
                ReadBookConfig.paddingTop = 6
                ReadBookConfig.paddingBottom = 6
                settingDialog.updateRowSpacing()
                settingDialog.getReadBookActivity()?.let {
                    it?.refreshReadView()
                }
            }

            "3" -> {
                ReadBookConfig.lineSpacingExtra = 16
                // Only this preset writes paragraphSpacing, so moving from 3 back to 1 or 2 keeps
                // paragraph spacing at 8.
                ReadBookConfig.paragraphSpacing = 8
                ReadBookConfig.paddingLeft = 30
                ReadBookConfig.paddingRight = 30
                ReadBookConfig.paddingTop = 6
                ReadBookConfig.paddingBottom = 6
                settingDialog.updateRowSpacing()
                settingDialog.getReadBookActivity()?.let {
                    it?.refreshReadView()
                }
            }
        }
    }

    override fun onSeeking(seekParams: SeekParams) {
    }
}
