/*
 * Copies each progress change into ReadBookConfig as paragraph spacing, then calls
 * onSettingChanged on the owning ReadBottomLineDialog's listener, which has to be assigned before
 * the bar moves. Touch start and stop are ignored.
 */
package app.ui.popup;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

import app.widget.seekbar.OnSeekChangeListener;
import app.widget.seekbar.params.SeekParams;

final public class ParagraphSpacingSeekListener implements OnSeekChangeListener {
    public final ReadBottomLineDialog dialog;

    public ParagraphSpacingSeekListener(ReadBottomLineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onSeekParams(SeekParams params) {
        ReadBookConfig config = ReadBookConfig.INSTANCE;
        config.setParagraphSpacing(params.progress);
        dialog.listener.onSettingChanged();
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }


}
