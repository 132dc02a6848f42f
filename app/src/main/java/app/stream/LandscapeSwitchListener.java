/*
 * Switches the ad to full-screen landscape when the orientation button is tapped. It forces the
 * current activity into landscape, swaps which of the two buttons is shown, and resizes the video
 * surface to the display size. The display is queried separately for width and height, with fixed
 * sizes used when no context is available. Any exception during the layout change is printed and
 * swallowed, and the orientation request stays in place.
 */
package app.stream;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ad.util.ActivityRefs;

public final class LandscapeSwitchListener implements View.OnClickListener {

    public final StreamAdView streamAdView;

    public LandscapeSwitchListener(StreamAdView streamAdView) {
        this.streamAdView = streamAdView;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = ActivityRefs.getActivity();
        // With no current activity the tap does nothing.
        if (activity != null) {
            // 设置强制横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            try {
                Context context = ActivityRefs.getContext(streamAdView.activityRef);
                // In landscape the back button becomes the way back to portrait, so the landscape
                // button is hidden.
                streamAdView.backButton.setVisibility(View.VISIBLE);
                streamAdView.portraitButton.setVisibility(View.GONE);
                // The width params and the height params are the same shared object, so both sizes
                // land on one instance, which is then reapplied to the surface.
                FrameLayout.LayoutParams widthParams = streamAdView.surfaceLayoutParams;
                int width;
                if (context != null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Point size = new Point();
                    windowManager.getDefaultDisplay().getSize(size);
                    width = size.x;
                } else {
                    // Without a context the surface falls back to 360 by 540 pixels.
                    width = 360;
                }
                widthParams.width = width;
                FrameLayout.LayoutParams heightParams = streamAdView.surfaceLayoutParams;
                int height;
                if (context != null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Point size = new Point();
                    windowManager.getDefaultDisplay().getSize(size);
                    height = size.y;
                } else {
                    height = 540;
                }
                heightParams.height = height;
                streamAdView.surfaceView.setLayoutParams(streamAdView.surfaceLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
