/*
 * Links the video surface's lifecycle to the player. When the surface appears it is marked ready
 * and either handed to the existing player or used to start preparing a new one. When it is
 * destroyed, the countdown is cancelled, the surface is marked not ready and the player is
 * released.
 */
package app.stream;

import android.view.SurfaceHolder;

public final class SurfaceStateCallback implements SurfaceHolder.Callback {

    public final StreamAdView streamAdView;

    public final String videoUrl;

    public SurfaceStateCallback(StreamAdView streamAdView, String videoUrl) {
        this.streamAdView = streamAdView;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        streamAdView.surfaceReady.set(true);
        if (streamAdView.mediaPlayer != null) {
            // A player that was prepared before the surface existed receives its display here.
            streamAdView.mediaPlayer.setDisplay(holder);
        } else {
            streamAdView.preparePlayer(videoUrl);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Ticks are cancelled before the release, so the countdown stops along with the video.
        streamAdView.countDownHandler.removeCallbacksAndMessages(null);
        streamAdView.surfaceReady.set(false);
        StreamAdView.releasePlayer(streamAdView);
        streamAdView.audioSwitch.setChecked(false);
    }
}
