/*
 * Runs one of several deferred UI and ad tasks chosen by kind. Case 0 loads the first image of an
 * AccountStore and starts a GIF download when that image is a GIF, and case 1 starts an animation
 * on an ad view. Case 2 reports an error to a reward-video listener, case 3 forwards an ad click,
 * and case 4 pads the reader menu's title bar below the status bar. Any other kind is treated as a
 * session result.
 */
package app.ad.task;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationSet;

import app.ui.action.AnimatedAdView;
import c3.AdCallback;
import ad.util.GifDownloader;
import app.notify.AdImageLoader;
import app.ad.AdLogger;
import app.ad.RewardVideoAd;
import screen.ScreenUtils;
import session.AdSession;

import com.seldara.yedw.databinding.ViewReadMenuBinding;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.utils.ViewExtensionsKt;

import java.util.HashMap;
import java.util.UUID;

/**
 * first and second are cast to the types the chosen case expects; a mismatch throws
 * ClassCastException from run.
 */
public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // This case handles image 0, while AdLoadRunnable kind 0 handles images 1 and 2
                // for the same store.
                AccountStore accountStore = (AccountStore) first;
                Context finalContext = (Context) second;
                try {
                    // An empty imageUrls list makes get(0) throw; the exception is caught below
                    // and reported, and no load is started.
                    AdImageLoader.getInstance().loadImage(accountStore.imageUrls.get(0), new MainImageLoadCallback(accountStore, finalContext));
                    if (accountStore.imageUrls.get(0).endsWith(".gif")) {
                        // Unlike the extra slots, the main image's GIF name carries no index
                        // suffix and ends in "aaaccc".
                        String name = UUID.randomUUID().toString().replace("-", "") + "aaaccc";
                        HashMap<Integer, String> monitor = (HashMap<Integer, String>) accountStore.imageMonitors.get(0);
                        if (monitor != null) {
                            monitor.put(1, "true");
                            monitor.put(2, "download");
                        }
                        GifDownloader.getInstance().downloadGif(finalContext, accountStore.imageUrls.get(0), name, new GifDownloadCallback(monitor, name));
                    }
                } catch (Exception e) {
                    com.alliance.ssp.ad.manager.e_2 errorReporter = new com.alliance.ssp.ad.manager.e_2();
                    // Failures on the main image use the "007" tag, which separates them from the
                    // "008" reports for the extra slots.
                    AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 007: "), errorReporter, "004", e);
                }
                break;
            case 1:
                AnimatedAdView animatedAdView = (AnimatedAdView) first;
                AnimationSet animationSet = (AnimationSet) second;
                // The animation runs on the view's contentView, not on the AnimatedAdView itself.
                animatedAdView.contentView.startAnimation(animationSet);
                break;
            case 2:
                RewardVideoAd rewardVideoAd = (RewardVideoAd) first;
                String message = (String) second;
                // The error is always reported with code 100006, and the caller's message is
                // passed through unchanged.
                rewardVideoAd.listener.onError(100006, message);
                break;
            case 3:
                String adProviderType = (String) first;
                AdCallback listener = (AdCallback) second;
                AdLogger.info(adProviderType + ": 点击了");
                // The click is logged with the provider type and then forwarded to the callback.
                listener.onAdClick(adProviderType);
                break;
            case 4:
                ViewReadMenuBinding binding = (ViewReadMenuBinding) first;
                ReadMenu readMenu = (ReadMenu) second;
                // Pad the title bar below the status bar
                View titleBar = binding.titleBar;
                // The same ScreenUtils.getPadding value for the menu's activity is used on all
                // four sides, and the top also gets the status bar height added.
                int left = ScreenUtils.getPadding(ViewExtensionsKt.getActivity(readMenu));
                int top = ScreenUtils.getPadding(ViewExtensionsKt.getActivity(readMenu));
                Resources resources = ViewExtensionsKt.getActivity(readMenu).getResources();
                // The platform's status_bar_height dimension is looked up by name in the "android"
                // package, so its pixel size comes from the running system.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                titleBar.setPadding(left, resources.getDimensionPixelSize(identifier) + top, ScreenUtils.getPadding(ViewExtensionsKt.getActivity(readMenu)), ScreenUtils.getPadding(ViewExtensionsKt.getActivity(readMenu)));
                break;
            default:
                // Every kind other than 0 to 4 lands here, so those kinds must carry an
                // AdSessionHolder and a String.
                AdSession.AdSessionHolder adSessionHolder = (AdSession.AdSessionHolder) first;
                String value = (String) second;
                AdSession adSession = adSessionHolder.session;
                adSession.handleResult(value);

                break;
        }
    }
}
