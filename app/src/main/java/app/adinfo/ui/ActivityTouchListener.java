package app.adinfo.ui;

import android.view.MotionEvent;
import android.view.View;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final NMRewardVideoActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every touch is fed to D, but returning false lets the touched view still handle the
        // event itself.
        this.activity.D.onTouchEvent(event);
        return false;
    }

    public ActivityTouchListener(NMRewardVideoActivity activity) {
        this.activity = activity;
    }
}
