/*
 * Carries one seek bar change to an OnSeekChangeListener's onSeekParams.
 */
package app.widget.seekbar.params;

import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;

/** One progress change of an IndicatorSeekBar. */
public final class SeekParams {
    public final IndicatorSeekBar seekBar;
    /**
     * Mutable and set after construction; only the seek bar is fixed.
     */
    public int progress;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
