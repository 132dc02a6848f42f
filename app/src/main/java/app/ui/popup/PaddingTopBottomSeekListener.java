/*
 * On every change, applies the seek bar's progress to both top and bottom padding in
 * ReadBookConfig, keeping the two sides equal. It then calls the owning ReadBottomLineDialog's
 * listener. Touch start and stop do nothing. Because both sides match, the dialog reads only the
 * bottom padding to place this bar.
 */
package app.ui.popup;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

import app.widget.seekbar.OnSeekChangeListener;
import app.widget.seekbar.params.SeekParams;

final public class PaddingTopBottomSeekListener implements OnSeekChangeListener {
    public final ReadBottomLineDialog dialog;

    public PaddingTopBottomSeekListener(ReadBottomLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeekParams(SeekParams params) {
        ReadBookConfig config = ReadBookConfig.INSTANCE;
        config.setPaddingTop(params.progress);
        config.setPaddingBottom(params.progress);
        dialog.listener.onSettingChanged();

    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
