package app.widget.seekbar;

import app.widget.seekbar.params.SeekParams;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

/** IndicatorSeekBar's listener in the form that hears each change as onSeekParams. */
public interface OnSeekChangeListener {
    void onStartTrackingTouch();

    void onSeekParams(SeekParams params);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
