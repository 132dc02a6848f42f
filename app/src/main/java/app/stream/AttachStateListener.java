/*
 * Ties video playback to the ad view's window attachment. Attaching starts or restarts playback,
 * posts the video-start callback to the main thread and reports exposure. Detaching releases the
 * player and unchecks the audio switch.
 */
package app.stream;

import android.view.View;

import ad.util.ThreadPools;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final StreamAdView streamAdView;

    public final String videoUrl;

    public AttachStateListener(StreamAdView streamAdView, String videoUrl) {
        this.streamAdView = streamAdView;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Builds a player when none exists; otherwise it restarts a prepared one from the
        // beginning, muted.
        StreamAdView.resumePlayback(streamAdView, videoUrl);
        //执行播放
        if (streamAdView.adImpl != null && streamAdView.adImpl.interactionListener != null) {
            //当绑定在windows上时，回调播放
            ThreadPools.INSTANCE.mainHandler.post(
                    () -> {
                        streamAdView.adImpl.interactionListener.onVideoStart();
                    }
            );
        }
        streamAdView.onAttached();
        streamAdView.reportExposure(streamAdView.adData);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        StreamAdView.releasePlayer(streamAdView);
        // Resets the switch to unchecked, which matches the muted playback that resumePlayback and
        // preparePlayer begin with.
        streamAdView.audioSwitch.setChecked(false);
    }
}
