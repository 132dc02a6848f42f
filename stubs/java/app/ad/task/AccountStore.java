/* Stand-in for the Alliance SSP ad SDK's express feed ad (decompiled into the tree as app.ad.task.AccountStore): the
   members the tree's files call. It lays out the stand-in ad (a content layout, or three image slots in display mode
   4), and runs the tree's own handlers on it: AttachStateListener, VisibilityCheckHandler, ScrollVisibilityListener,
   EventHandler, the slot GIF handlers, the image callbacks, the click and close dispatchers and AdEventRunnable, which tells the
   app's listener. */
package app.ad.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.feed.FeedTemplate;
import app.notify.AdImageLoader;
import standin.StandInAd;
import tracking.ScrollTracker;

public class AccountStore {
    public enum ViewState { NONE, IMAGE, INTERACTIVE, VIDEO }

    public interface Callback {
        void onEvent(int event, Object data);
    }

    public interface Presenter {
        boolean isReady();

        boolean isLoaded();
    }

    public interface TaskObserver {
        void onHide();

        void onShow();
    }

    public interface VideoController {
        void release();
    }

    public static final class AdParams {
        public int layoutType;
    }

    public static final class AppInfo {
        public String appIntro = "", privacyUrl = "", permissionUrl = "";

        public String getAppIntro() { return appIntro; }
        public String getPrivacyUrl() { return privacyUrl; }
        public String getPermissionUrl() { return permissionUrl; }
    }

    public Context context;
    public SAAllianceAdData adData = new SAAllianceAdData();
    public Material adInfo = adData.getMaterial();
    public ExpressAdHolder adHolder = new ExpressAdHolder();
    public AdParams adParams = new AdParams();
    public AppInfo appInfo = new AppInfo();
    public Callback callback;
    public Presenter presenter;
    public TaskObserver taskObserver;
    public VideoController videoController;
    public FeedTemplate feedTemplate;
    public ScrollTracker scrollTracker;
    public ViewState viewState = ViewState.NONE;
    public View view;
    public ViewGroup contentLayout;
    public View interactiveLayer;
    public List<View> slotViews = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    public SlotStateMap slotStates;
    /** The same per-slot maps as slotStates: the GIF downloads write here what the slot handlers read. */
    public List<HashMap<Integer, String>> imageMonitors;
    public List<String> closeTrackUrls = new ArrayList<>();
    public Handler visibilityHandler, slot0Handler, slot1Handler, slot2Handler, eventHandler;
    public Runnable startTask, pendingTask;
    public String actionSource = "";
    public int adState, clickMode, displayMode, lifecycleState, loginStatus, state, closeCountdown;
    public boolean attachHandled, detached, imageReady, impressionSent, loadRequested, presenterStarted,
            renderPending, visible, closeIntercepted;
    public int impressions;
    public final List<String> failures = new ArrayList<>();

    /** A feed ad for [listener]: one image, or three in display mode 4 (the first image fills slot 0). */
    public AccountStore(Context context, SAExpressFeedAdInteractionListener listener, List<String> imageUrls, int displayMode) {
        this.context = context;
        this.adHolder.interactionListener = listener;
        this.imageUrls.addAll(imageUrls);
        this.displayMode = displayMode;
        Looper main = Looper.getMainLooper();
        visibilityHandler = new VisibilityCheckHandler(this, main);
        slot0Handler = new Slot0LoadHandler(this, main);
        slot1Handler = new Slot1LoadHandler(this, main);
        slot2Handler = new Slot2LoadHandler(this, main);
        eventHandler = new EventHandler(this, main);
        slotStates = new SlotStateMap(this);
        imageMonitors = Arrays.asList(slotStates.get(0), slotStates.get(1), slotStates.get(2));
        View ad = StandInAd.view(context, () -> notifyEvent(1), () -> notifyEvent(2));
        ad.setOnClickListener(new ClickDispatcher(this, 0));
        ArrayList<View> close = new ArrayList<>();
        ad.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).setOnClickListener(new app.adinfo.ui.ClickDispatcher5(this, 1));
        LinearLayout content = new LinearLayout(context);
        if (displayMode == 4) {
            for (int i = 0; i < 3; i++) {
                LinearLayout slot = new LinearLayout(context);
                content.addView(slot, new LinearLayout.LayoutParams(0, -1, 1f));
                slotViews.add(slot);
            }
        } else {
            contentLayout = content;
        }
        ((FrameLayout) ad).addView(content, 0, new FrameLayout.LayoutParams(-1, -1));
        view = ad;
        view.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    /** Lays the ad out: the app icon through the tree's RunnableDispatcher, the first image through
     *  MainImageLoadCallback, slots 1-2 through the tree's AdLoadRunnable. */
    public void render() {
        if (!adInfo.getIconurl().isEmpty()) post(new app.callback.RunnableDispatcher(2, this, context));
        if (imageUrls.isEmpty()) {
            notifyResult(4, view, 0, null);
            return;
        }
        renderPending = true;
        AdImageLoader.getInstance().loadImage(imageUrls.get(0), new MainImageLoadCallback(this, context));
        if (imageUrls.get(0).endsWith(".gif")) {
            imageMonitors.get(0).put(1, "true");
            imageMonitors.get(0).put(2, "download");
            ad.util.GifDownloader.getInstance().downloadGif(context, imageUrls.get(0), "feed0aaaccc",
                    new GifDownloadCallback(imageMonitors.get(0), "feed0aaaccc"));
        }
        if (displayMode == 4) new Handler(Looper.getMainLooper()).post(new AdLoadRunnable(0, this, context));
    }

    /** States the feed goes through (3 shown, 4 hidden, 5 detaching, 6 attached): to its EventHandler. */
    public void dispatchState(int state) {
        eventHandler.sendEmptyMessage(state);
    }

    /** 1: click, 2: close, to the app's listener. */
    public void notifyEvent(int event) {
        if (event == 1) post(new AdEventRunnable(0, 0, null, this, null));
        if (event == 2) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            post(new AdEventRunnable(2, 0, null, this, null));
        }
    }

    /** 3: render failed with code/message; 4: rendered, with the ad's view. */
    public void notifyResult(int result, View view, int code, String message) {
        renderPending = false;
        post(new AdEventRunnable(result == 4 ? 4 : 3, code, view, this, message));
    }

    public void reportImpression() {
        if (impressionSent) return;
        impressionSent = true;
        impressions++;
        post(new AdEventRunnable(1, 0, null, this, null));
    }

    public void reportFailure(String type, String message) {
        failures.add(type + ": " + message);
    }

    public void reportTimeout(String what, String type, String message) {
        failures.add(what + ": " + message);
    }

    public void onImageReady() {
        imageReady = true;
    }

    public void refreshLayout(View v) {
        v.requestLayout();
        v.invalidate();
    }

    public void release() {
        if (scrollTracker != null && scrollTracker.view != null) {
            scrollTracker.view.getViewTreeObserver().removeOnScrollChangedListener(scrollTracker.scrollListener);
        }
        for (Handler h : Arrays.asList(visibilityHandler, slot0Handler, slot1Handler, slot2Handler)) {
            h.removeCallbacksAndMessages(null);
        }
    }

    public void loadAd(SAAllianceAdData data) {
    }

    public void show(SAAllianceAdData data) {
    }

    public void execute(Runnable task, Object extra) {
        if (task != null) task.run();
    }

    public void removeTask(Runnable task) {
        eventHandler.removeCallbacks(task);
    }

    public boolean handleAction(String source, boolean fromUser) {
        actionSource = source;
        return true;
    }

    public boolean shouldNotify() {
        return adHolder.interactionListener != null;
    }

    public boolean tryStart(String source, boolean fromUser) {
        actionSource = source;
        return presenter != null && presenter.isReady();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void onStateChanged(int state) {
        this.state = state;
    }

    public void setLoginStatus(int status) {
        loginStatus = status;
    }

    public boolean getBoolean(String key, boolean def) {
        return def;
    }

    public void pause() {
    }

    public void stop() {
    }

    public void stopTimers() {
        release();
    }

    public boolean shouldReportClose() {
        return closeCountdown <= 0;
    }

    public void reportUrls(List<String> urls, Object extra) {
    }

    /** The close button's action: the stand-in lets it through. */
    public boolean interceptAction(String source, boolean fromUser) {
        actionSource = source;
        return true;
    }

    public void dismiss() {
        notifyEvent(2);
    }

    public void reportEvent(int event, Object data, int code, String message) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Opens a link of the advertised app (its intro, privacy or permission page). */
    public static void openUrl(AccountStore store, String url) {
        if (url == null || url.isEmpty()) return;
        store.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The bitmap scaled to width x height with rounded corners of the given radius. */
    public static Bitmap roundBitmap(Bitmap bitmap, int width, int height, int radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, width, height, true),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setColor(Color.WHITE);
        new Canvas(out).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }
}
