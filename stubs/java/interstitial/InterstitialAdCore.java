/* Stand-in for the Alliance SSP ad SDK's interstitial ad core (decompiled into the tree as interstitial.InterstitialAdCore;
   the tree hands it on as a DownloadAdPresenter and an app.ad.RewardVideoAd): the members the tree calls. The tree's
   InterstitialHandler shows it; the stand-in tells the ad handle's interaction listener of the show, a tap after a
   touch (and runs the click: an app ad downloads), the close and a failure. */
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.util.ArrayList;
import java.util.List;

import app.notify.AdImageLoader;
import app.ui.action.AnimatedAdView;
import app.ui.action.SixElementController;

public class InterstitialAdCore extends DownloadAdPresenter {
    public boolean isLoaded, hasVideo, hasDialogLayout, released;
    public Activity activity;
    public Material material = new Material();
    public String layoutType = "1";
    public String imageUrl = "";
    public Bitmap imageBitmap;
    public View adView;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;
    public GestureDetector gestureDetector;
    public ImageView gifImage, appIconView;
    public ViewGroup videoContainer, audioSwitchContainer;
    public FrameLayout sixElementContainer, shakeContainer;
    public View closeCountdownView, logoView;
    public TextView appNameView, appIntroView, downloadButtonText;
    public ProgressBar progressBar;
    public AnimatedAdView shakeAnimator;
    public int resetSensitivity;
    public VideoPlayer videoPlayer;
    public String positionX, positionY, windowWidth, windowHeight, apkName;
    public long clickTime, elapsedMillis;
    public int clickMode;
    public Object downloadManager;
    /** The ad handle the app holds: its interaction listener hears the events. */
    public InterstitialBitmapAd handle;
    public final InterstitialHandler handler = new InterstitialHandler(this, Looper.getMainLooper());
    public final List<String> failures = new ArrayList<>();

    /** The video of a video interstitial: its view and its sound switch. */
    public static class VideoPlayer {
        public FrameLayout videoView;

        public View createSoundSwitch(SoundSwitchListener listener) {
            return new View(videoView.getContext());
        }
    }

    public static String truncate(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max) + "...";
    }

    public View createAdView() {
        return activity == null ? null : new FrameLayout(activity);
    }

    /** The dialog window shows the ad view at its own size. */
    public void configureWindow(Window window, Activity activity, String layoutType) {
        window.setContentView(adView);
        window.setLayout(-2, -2);
    }

    public void reportFailure(String what, String type, String message) {
        failures.add(what + ": " + message);
        if (handle != null && handle.interactionListener != null) handle.interactionListener.onAdError(Integer.parseInt(type), what);
    }

    public void reportTimeout(SAAllianceAdData adData) {
    }

    public void cancelLoading() {
    }

    public void onShowComplete() {
        if (dialog != null && dialog.isShowing() && handle != null && handle.interactionListener != null) {
            handle.interactionListener.onAdShow();
        }
    }

    /** A touch was seen on the ad (the gesture tracker wrote its time). */
    @Override
    public boolean hasUser(String source) {
        return userClicked || downTime != null;
    }

    /** A tap on the ad: the click is told and run. */
    @Override
    public void refreshAd() {
        if (handle != null && handle.interactionListener != null) handle.interactionListener.onAdClick();
        handleClick(material, adData, true, null);
    }

    /** Closing the ad: its dialog goes and the close is told. */
    @Override
    public void closeAd() {
        if (dialog != null) dialog.dismiss();
        release();
    }

    /** The ad was closed. */
    @Override
    public void release() {
        if (handle != null && handle.interactionListener != null) handle.interactionListener.onAdDismiss();
    }

    public void releaseResources() {
        released = true;
    }

    public void clearListeners() {
        listener = null;
    }

    public static class IconLoadCallback implements AdImageLoader.Callback {
        public final InterstitialAdCore core;

        public IconLoadCallback(InterstitialAdCore core) {
            this.core = core;
        }

        @Override
        public void onLoaded(String url, Bitmap bitmap) {
            if (core.appIconView != null) core.appIconView.setImageBitmap(bitmap);
        }

        @Override
        public void onFailed(Exception e) {
        }
    }

    public static class SixElementListener implements SixElementController.ClickListener {
        public final InterstitialAdCore core;

        public SixElementListener(InterstitialAdCore core) {
            this.core = core;
        }

        public void onAppIntroClick(View view) {
        }

        public void onPrivacyClick(View view) {
        }

        public void onPermissionClick(View view) {
        }
    }

    public static class SoundSwitchListener {
        public final InterstitialAdCore core;

        public SoundSwitchListener(InterstitialAdCore core) {
            this.core = core;
        }
    }

    public static class InterstitialDialog extends Dialog {
        public InterstitialDialog(Activity activity) {
            super(activity);
        }
    }

    public static class AttachStateListener implements View.OnAttachStateChangeListener {
        public final InterstitialAdCore core;

        public AttachStateListener(InterstitialAdCore core) {
            this.core = core;
        }

        public void onViewAttachedToWindow(View v) {
        }

        public void onViewDetachedFromWindow(View v) {
        }
    }

    /** A click on the ad from [source] ("user"): the stand-in records it. */
    public void reportEvent(String source) {
        userClicked = true;
    }
}
