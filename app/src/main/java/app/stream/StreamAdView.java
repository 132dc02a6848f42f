/*
 * Loads a stream ad and builds its video view. The constructor registers the view on the session
 * and sends an engine request. On success each returned ad is stored and bound by bindAndShow,
 * which inflates the layout, wires the countdown, orientation and click listeners, sizes the
 * surface and attaches a StreamAdImpl. Playback then follows the view's life: surface creation or
 * window attachment leads to preparePlayer, whose prepared callback starts muted playback and the
 * countdown, while detachment or surface destruction calls releasePlayer. Failures are reported
 * through reportError with code 100005.
 */
package app.stream;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yystv.www.R;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.manager.AdSession;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ad.util.ActivityRefs;
import ad.util.ThreadPools;

import ad.request.AdEngineRequest;
import ad.request.AsyncRequest;

import http.EngineCallback;

public final class StreamAdView extends StreamAdLoadTask {


    public SurfaceView surfaceView = null;

    public CheckBox audioSwitch = null;

    public TextView countDownText = null;

    public ImageView portraitButton = null;

    public ImageView backButton = null;

    /**
     * Shared by both orientation listeners, which change this object and reapply it. bindAndShow
     * takes it from the surface's own params, so the surface must sit in a FrameLayout.
     */
    public FrameLayout.LayoutParams surfaceLayoutParams = null;

    /**
     * Created in bindAndShow; the listeners read its interactionListener before posting callbacks.
     */
    public StreamAdImpl adImpl = null;

    public MediaPlayer mediaPlayer = null;

    public SurfaceHolder surfaceHolder = null;

    /**
     * Set by SurfaceStateCallback while the surface exists. preparePlayer attaches the display
     * only when this is true; otherwise surfaceCreated attaches it later.
     */
    public AtomicBoolean surfaceReady = new AtomicBoolean(false);

    /**
     * True only between a finished asynchronous prepare and the next reset, release or player
     * error; resumePlayback starts playback only when it is set.
     */
    public AtomicBoolean isPrepared = new AtomicBoolean(false);

    public SAAllianceAdData adData = null;

    /**
     * Seconds left on the countdown, overwritten with the material's duration in bindAndShow and
     * decremented to zero by CountDownHandler.
     */
    public volatile AtomicInteger countDown = new AtomicInteger(5);

    /**
     * The view's only countdown handler; CloseClickListener and SurfaceStateCallback cancel it
     * with removeCallbacksAndMessages(null).
     */
    public CountDownHandler countDownHandler = new CountDownHandler(this);

    public StreamAdView(WeakReference<Activity> activityRef, SAAllianceAdParams adParams, SAStreamAdLoadListener adLoadListener, AdSession adSession) {
        super(activityRef, adParams, adLoadListener);
        adSession.streamAdView = this;
        AsyncRequest.execute(new AdEngineRequest(adParams, endpoint, 0, new EngineCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to engine data; any exception while reading or binding it is
                // reported with sub-code 001.
                SAAllianceEngineData engineData = (SAAllianceEngineData) result;
                try {
                    List<SAAllianceAdData> data = engineData.getData();
                    if (data.size() > 0 && !engineData.getData().isEmpty() && engineData.getData() != null) {
                        // Each ad in the list replaces adData and is bound in turn, so with two
                        // ads the fields and listeners end up pointing at the second ad's views.
                        for (SAAllianceAdData adData : data) {
                            StreamAdView.this.adData = adData;
                            adData.getPrice();
                            bindAndShow(StreamAdView.this, adParams);
                        }
                    } else {
                        // An empty list is reported with sub-code 002, distinct from the 001 used
                        // for exceptions and request failures.
                        reportError(100005, "002", "\u65e0\u586b\u5145");
                    }
                } catch (Exception e) {
                    reportError(100005, "001", "\u65e0\u586b\u5145");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The engine's own error message is passed through in place of the fixed text.
                reportError(100005, "001", errorMsg);
            }
        }, 1));
    }



    /**
     * Inflates the stream layout, finds its controls, and wires the countdown, close, orientation,
     * attach, surface and click listeners to this view's fields. It needs both the parameters and
     * a stored adData; without them, or if inflation fails, it reports sub-code 001 and returns
     * without creating a StreamAdImpl.
     */
    public static void bindAndShow(StreamAdView streamAdView, SAAllianceAdParams adParams) {
        String tag = streamAdView.slotId;
        if (adParams != null && streamAdView.adData != null) {
            streamAdView.adData.getRestype();
            Material material = streamAdView.adData.getMaterial();
            String tempId = material.getTempid();
            final String videoUrl = material.getVideourl();
            View streamView = null;
            Context context = ActivityRefs.getContext(streamAdView.activityRef);
            try {
                if ("5".equalsIgnoreCase(tempId)) {
                    streamView = LayoutInflater.from(context).inflate(R.layout.layout_nmssp_stream, null, false);
                } else {
                    streamView = LayoutInflater.from(context).inflate(R.layout.layout_nmssp_stream, null, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (streamView != null) {
                // A null context makes inflation throw before this point, so streamView stays null
                // and the error path below runs instead.
                if (context != null) {
                    streamAdView.surfaceView = streamView.findViewById(R.id.sv_nm_stream_ad);
                    streamAdView.audioSwitch = streamView.findViewById(R.id.cb_nm_stream_audio_switch);
                    streamAdView.countDownText = streamView.findViewById(R.id.tv_nm_stream_count_down);
                    ImageView checkDetail = streamView.findViewById(R.id.iv_nm_stream_check_info);
                    streamAdView.portraitButton = streamView.findViewById(R.id.iv_nm_stream_screen_orientation);
                    streamAdView.backButton = streamView.findViewById(R.id.iv_nm_stream_back);
                    //时长
                    streamAdView.countDown.set(material.getDuration());
                    //计时更新
                    if (streamAdView.countDownText != null && streamAdView.countDown.get() > 0) {
                        streamAdView.countDownText.setText(String.format(context.getResources().getString(R.string.nm_stream_count_down_tip), streamAdView.countDown.get()));
                    }
                    //计时器关闭
                    if (streamAdView.countDownText != null) {
                        View.OnClickListener closeListener = new CloseClickListener(streamAdView);
                        streamAdView.countDownText.setOnClickListener(closeListener);
                    }
                    //横屏按钮
                    if (streamAdView.portraitButton != null) {
                        View.OnClickListener landscapeListener = new LandscapeSwitchListener(streamAdView);
                        streamAdView.portraitButton.setOnClickListener(landscapeListener);
                    }
                    //返回按钮
                    if (streamAdView.backButton != null) {
                        View.OnClickListener portraitListener = new PortraitSwitchListener(streamAdView);
                        streamAdView.backButton.setOnClickListener(portraitListener);
                    }
                }
            }

            if (streamView == null) {
                streamAdView.reportError(100005, "001", "\u65e0\u586b\u5145");
                return;
            }

            streamAdView.adImpl = new StreamAdImpl();
            // This cast needs the surfaceView found above; a layout without that id fails here.
            streamAdView.surfaceLayoutParams = (FrameLayout.LayoutParams) streamAdView.surfaceView.getLayoutParams();

            // Starts the surface at the width and height accepted in the ad parameters, the same
            // values PortraitSwitchListener restores.
            streamAdView.surfaceLayoutParams.width = adParams.getExpressViewAcceptedWidth();
            streamAdView.surfaceLayoutParams.height = adParams.getExpressViewAcceptedHeight();
            streamAdView.surfaceView.setLayoutParams(streamAdView.surfaceLayoutParams);
            streamAdView.adImpl.streamView = streamView;

            // Attaching the view to a window starts playback and reports exposure; detaching
            // releases the player.
            streamView.addOnAttachStateChangeListener(new AttachStateListener(streamAdView, videoUrl));
            streamAdView.attachAd(streamAdView.adImpl);

            final String finalVideoUrl = videoUrl;
            if (streamAdView.surfaceView != null) {
                streamAdView.surfaceHolder = streamAdView.surfaceView.getHolder();
                if (streamAdView.surfaceHolder != null) {
                    // Surface creation prepares a player if none exists yet, so whichever of
                    // attach and surface creation comes first builds the player.
                    streamAdView.surfaceHolder.addCallback(new SurfaceStateCallback(streamAdView, finalVideoUrl));
                }
            }
            View.OnClickListener strClick = new ClickThroughListener(streamAdView, material);
            streamView.setOnClickListener(strClick);
        } else {
            streamAdView.reportError(100005, "001", "\u65e0\u586b\u5145");
        }
    }

    /**
     * Creates and prepares a player when none exists. A prepared player is rewound to 0, started
     * muted, made visible and has the audio switch unchecked. An existing but unprepared player is
     * left alone, since its prepared callback calls back into this method.
     */
    public static void resumePlayback(StreamAdView streamAdView, String url) {
        try {
            if (streamAdView.mediaPlayer == null) {
                streamAdView.preparePlayer(url);
            } else if (streamAdView.isPrepared.get()) {
                streamAdView.mediaPlayer.setVolume(0f, 0f);
                streamAdView.mediaPlayer.seekTo(0);
                streamAdView.mediaPlayer.start();
                streamAdView.surfaceView.setVisibility(View.VISIBLE);
                streamAdView.audioSwitch.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the prepared flag first and stops the player only if it is playing. It then releases
     * the player and sets the field to null, so the next resumePlayback or surfaceCreated builds a
     * fresh one.
     */
    public static void releasePlayer(StreamAdView streamAdView) {
        streamAdView.isPrepared.set(false);
        if (streamAdView.mediaPlayer != null) {
            if (streamAdView.mediaPlayer.isPlaying()) {
                streamAdView.mediaPlayer.stop();
            }
            streamAdView.mediaPlayer.release();
            streamAdView.mediaPlayer = null;
        }
    }

    /**
     * Creates or resets the player, attaches the surface if it is ready, mutes it on the music
     * stream and starts asynchronous preparation. An empty URL ends here before any player is
     * created. Listeners are installed after prepareAsync, and the prepared listener marks the
     * player ready, resumes playback and starts the countdown.
     */
    public final void preparePlayer(final String url) {
        if (TextUtils.isEmpty(url)) {
            if (adImpl != null && adImpl.interactionListener != null) {
                ThreadPools.INSTANCE.mainHandler.post(
                        () -> {
                            adImpl.interactionListener.onAdClicked();
                        }
                );
            }
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // An existing player is reset so it can take a new data source.
            mediaPlayer.reset();
        }

        try {
            isPrepared.set(false);
            if (surfaceReady.get()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            // Volume 0 on both channels makes every playback start muted.
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (adImpl != null && adImpl.interactionListener != null) {
                ThreadPools.INSTANCE.mainHandler.post(
                        () -> {
                            adImpl.interactionListener.onAdClicked();
                        }
                );
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The flag must be set before resumePlayback runs, because that method starts
                    // the player only when it sees the flag.
                    isPrepared.set(true);
                    resumePlayback(StreamAdView.this, url);
                    countDownHandler.sendEmptyMessageAtTime(0, 1000L);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the video the audio switch is unchecked; the player is not
                    // restarted here.
                    audioSwitch.setChecked(false);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPrepared.set(false);
                    // Returning false makes MediaPlayer go on to call the completion listener,
                    // which unchecks the audio switch.
                    return false;
                }
            });
        }
    }
}
