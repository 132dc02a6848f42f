/*
 * Feeds each touch event to a GestureDetector without consuming it.
 */
package app.ad.task;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.detector.onTouchEvent(event);
        // Returning false leaves the event for the view's own touch handling, such as clicks.
        return false;
    }
}
