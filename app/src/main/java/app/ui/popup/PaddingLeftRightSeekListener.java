/*
 * On every change, applies the seek bar's progress to both left and right padding in
 * ReadBookConfig, keeping the two sides equal. It then calls the owning ReadBottomLineDialog's
 * listener. Touch start and stop do nothing. Because both sides match, the dialog reads only the
 * left padding to place this bar.
 */
package app.ui.popup;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

import app.widget.seekbar.OnSeekChangeListener;
import app.widget.seekbar.params.SeekParams;

final public class PaddingLeftRightSeekListener implements OnSeekChangeListener {
    public final ReadBottomLineDialog dialog;

    public PaddingLeftRightSeekListener(ReadBottomLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeekParams(SeekParams params) {
        ReadBookConfig config = ReadBookConfig.INSTANCE;
        config.setPaddingLeft(params.progress);
        config.setPaddingRight(params.progress);
        dialog.listener.onSettingChanged();
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }


}
