/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package interstitial;

import android.view.MotionEvent;
import android.view.View;

/** Feeds the interstitial's touches to its gesture detector (which records them), without consuming them. */
public class TouchListener implements View.OnTouchListener {
    public final InterstitialAdCore core;

    public TouchListener(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (core.gestureDetector != null) core.gestureDetector.onTouchEvent(event);
        return false;
    }
}
