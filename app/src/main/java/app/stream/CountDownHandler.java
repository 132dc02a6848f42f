/*
 * Drives the once-per-second countdown shown on the ad. Each message redraws the text with the
 * current count, then decrements it and schedules the next message one second later, until the
 * count reaches zero.
 */
package app.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.yystv.www.R;

import ad.util.ActivityRefs;

public final class CountDownHandler extends Handler {

    public final StreamAdView streamAdView;

    public CountDownHandler(StreamAdView streamAdView) {
        super();
        this.streamAdView = streamAdView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Context context = ActivityRefs.getContext(streamAdView.activityRef);
        TextView countDownText = streamAdView.countDownText;
        if (countDownText != null) {
            countDownText.setText(String.format(context.getResources().getString(R.string.nm_stream_count_down_tip), streamAdView.countDown.get()));
        }
        // The zero value is drawn before stopping, so a count of 3 shows 3, 2, 1, 0 and then sends
        // no further message.
        if (streamAdView.countDown.get() == 0) {
            return;
        }
        streamAdView.countDown.decrementAndGet();
        // Schedules on the view's single handler, which is the one CloseClickListener and
        // SurfaceStateCallback clear to break this chain.
        streamAdView.countDownHandler.sendEmptyMessageDelayed(0, 1000L);
    }
}
