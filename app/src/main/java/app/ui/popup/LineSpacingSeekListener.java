/*
 * On every progress change, writes the seek bar's progress straight into ReadBookConfig as the
 * line spacing extra. It then calls onSettingChanged on the owning ReadBottomLineDialog's
 * listener; the touch start and stop callbacks do nothing.
 */
package app.ui.popup;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

import app.widget.seekbar.OnSeekChangeListener;
import app.widget.seekbar.params.SeekParams;

final public class LineSpacingSeekListener implements OnSeekChangeListener {
    public final ReadBottomLineDialog dialog;

    public LineSpacingSeekListener(ReadBottomLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeekParams(SeekParams params) {
        ReadBookConfig config = ReadBookConfig.INSTANCE;
        config.setLineSpacingExtra(params.progress);
        dialog.listener.onSettingChanged();
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }


}
