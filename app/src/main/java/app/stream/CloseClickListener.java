/*
 * Treats a tap on the countdown text as closing the ad: it cancels every pending countdown tick,
 * then posts the close callback to the app's listener on the main thread.
 */
package app.stream;

import android.view.View;

import ad.util.ThreadPools;

public final class CloseClickListener implements View.OnClickListener {

    public final StreamAdView streamAdView;

    public CloseClickListener(StreamAdView streamAdView) {
        this.streamAdView = streamAdView;
    }

    @Override
    public final void onClick(View v) {
        // Passing null removes all messages and callbacks, so the countdown stops at its current
        // value.
        streamAdView.countDownHandler.removeCallbacksAndMessages(null);
        if (streamAdView.adImpl != null && streamAdView.adImpl.interactionListener != null) {
            ThreadPools.INSTANCE.mainHandler.post(
                    () -> {
                        streamAdView.adImpl.interactionListener.onAdClosed();
                    }
            );
        }
    }
}
