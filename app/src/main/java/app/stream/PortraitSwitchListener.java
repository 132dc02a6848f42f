/*
 * Returns the ad from landscape to portrait when the back button is tapped. It requests portrait
 * orientation on the current activity, shows the landscape button again and hides the back button.
 * It then restores the surface to the width and height accepted in the ad parameters, printing and
 * swallowing any layout error.
 */
package app.stream;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import ad.util.ActivityRefs;

public final class PortraitSwitchListener implements View.OnClickListener {

    public final StreamAdView streamAdView;

    public PortraitSwitchListener(StreamAdView streamAdView) {
      this.streamAdView = streamAdView;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = ActivityRefs.getActivity();
        if (activity != null) {
            // 切换到竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            try {
                streamAdView.portraitButton.setVisibility(View.VISIBLE);
                streamAdView.backButton.setVisibility(View.GONE);
                // These are the same sizes bindAndShow applied first, so the surface returns to
                // its original inline size.
                streamAdView.surfaceLayoutParams.width = streamAdView.adParams.getExpressViewAcceptedWidth();
                streamAdView.surfaceLayoutParams.height = streamAdView.adParams.getExpressViewAcceptedHeight();
                streamAdView.surfaceView.setLayoutParams(streamAdView.surfaceLayoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
