/* Stand-in for the Alliance SSP ad SDK's core ad object (decompiled into the tree as app.ad.RewardVideoAd): the
   members the tree's files call. It keeps the activity, params and load listener, hands a built ad to the load
   listener, reports errors through the tree's ErrorDispatcher, asks before an app download off Wi-Fi (the tree's
   DialogShowTask, else DownloadStartTask) and downloads through the tree's ProgressListener. No real ad logic, no tracking. */
package app.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SALoadListener;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.stream.SAStreamAd;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ad.util.DeviceInfoUtils;
import adresult.AdLoadResult;
import app.callback.TaskDispatcher;
import app.notify.AdDataCache;
import app.notify.AdDatabaseHelper;
import app.notify.ImageLoader;

public class RewardVideoAd<L extends SALoadListener> {
    /** Set to skip the next download-finished report once. */
    public static boolean ignoreDownloadComplete;

    public WeakReference<Activity> activityRef;
    public SAAllianceAdParams adParams;
    public L loadListener;
    public SALoadListener listener;
    public String slotId = "";
    public String endpoint = "";
    public List<Object> ads = new ArrayList<>();
    public List<SAExpressFeedAd> expressFeedAd = new ArrayList<>();
    public SAAllianceAdData adData;
    public SAAllianceAdData adSlot;
    public String adRequest = "";
    public AdDataCache dataCache;
    public RequestInfo requestInfo = new RequestInfo();
    public boolean downloadDialogShowing;
    public boolean closed;
    public String closeSource = "";
    public String closeReason = "";
    public float countdown;
    public int exposures;
    public int finishedDownloads;
    public String downX, downY, upX, upY, downTime, originX = "0", originY = "0";
    public String relativeDownX, relativeDownY, relativeUpX, relativeUpY;

    public static final class RequestInfo {
        public String requestId = "";
    }

    public RewardVideoAd() {
    }

    public RewardVideoAd(WeakReference activityRef, SAAllianceAdParams adParams, L loadListener, String adType, String subType) {
        this.activityRef = activityRef;
        this.adParams = adParams;
        this.loadListener = loadListener;
        this.listener = loadListener;
        this.slotId = adParams.getPosId();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The load failed: the load listener hears it on the main thread. */
    public void reportError(int code, String subCode, String message) {
        post(new ErrorDispatcher(this, code, message));
    }

    /** The ad is built: it goes to the load listener. */
    public void attachAd(AbstractAd ad) {
        ads.add(ad);
        if (loadListener instanceof SAStreamAdLoadListener) {
            post(() -> ((SAStreamAdLoadListener) loadListener).onStreamAdLoad((SAStreamAd) ad));
        }
        if (loadListener instanceof SABannerAdLoadListener) {
            post(new TaskDispatcher(2, this, new AdLoadResult()));
        }
    }

    public void onAttached() {
    }

    public void reportExposure(SAAllianceAdData adData) {
        exposures++;
    }

    /** A tap on the ad: an app ad (landing type 1) downloads at once on Wi-Fi and asks first on other networks;
     *  the click is reported. */
    public boolean handleClick(Material material, SAAllianceAdData adData, boolean fromUser, Object extra) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (material != null && material.getLdptype() == 1 && activity != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            post("wifi".equals(DeviceInfoUtils.getConnectionType(activity))
                    ? new DownloadStartTask(this, activity, material, adData, handler, null)
                    : new DialogShowTask(this, activity, material, adData, handler, null, null));
        }
        return true;
    }

    /** Downloads the app (the material's deeplink) into the cache's nmssp_download folder. */
    public void startDownload(Activity activity, Material material, SAAllianceAdData adData, Handler handler,
                              ImageLoader.OnImageLoadListener listener) {
        dataCache = AdDataCache.create(new AdDatabaseHelper(activity), null, new ProgressListener(this, handler, adData));
        dataCache.download(material.getDeeplink(), activity.getExternalCacheDir() + "/nmssp_download/");
    }

    public void onDownloadDialogCancel() {
    }

    public void onDownloadFinished(SAAllianceAdData adData) {
        finishedDownloads++;
    }

    public boolean canClose() {
        return countdown <= 0;
    }

    public boolean isClosable() {
        return canClose();
    }

    public void reportClick(View view, String type) {
    }

    public void reportProgress(int progress) {
    }

    public void report(SAAllianceAdData slot) {
    }

    public void onSkipClicked(SAAllianceAdData adData) {
    }

    public void stop() {
    }

    public void stopPlayback() {
    }

    public void release() {
    }

    public void releasePlayer() {
    }

    public void finishReport() {
    }

    public void closeAd() {
    }

    public void notifyClosed() {
    }

    public void onClosed() {
    }

    public void onFinished() {
    }

    public void hideView() {
    }

    // Reward-video members the adinfo click handlers call (their SDK names): no download service is reached.
    /** Nonzero: a click while the activity's status is 1 is ignored. */
    public int H0;
    /** The source of the last click ("user"). */
    public String x = "";
    /** The user has clicked the ad. */
    public boolean n;
    /** The download has finished. */
    public boolean B;

    /** Opens the ad's landing page or download from the clicked view; true when it was opened. */
    public boolean f0(View view) {
        return view != null;
    }

    /** Pauses the app download. */
    public void K() {
        downloadDialogShowing = false;
    }

    /** Resumes the app download. */
    public void M() {
        downloadDialogShowing = false;
    }

    /** Opens the downloaded app. */
    public void O() {
        finishedDownloads++;
    }

    /** Reports the install. */
    public void I() {
        exposures++;
    }

    /** Refreshes the download button. */
    public void k0() {
    }

    /** The close button was clicked on the ad shown with [adData]. */
    public void onCloseClicked(SAAllianceAdData adData) {
        closeSource = "close_button";
        closed = true;
    }
}
