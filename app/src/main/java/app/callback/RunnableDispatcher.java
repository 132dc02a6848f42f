package app.callback;

import app.ad.task.AdErrorReports;
import android.content.Context;


import c3.AdProviderListener;

import com.alliance.ssp.ad.manager.AdErrorInfo;

import d1.AdLogger;

import app.ad.task.AccountStore;
import feed.IconLoadCallback;

import app.notify.AdImageLoader;


/**
 * Runnable whose work is chosen by kind. first and second are cast per branch, so they must match
 * the kind they were built with.
 */
public final class RunnableDispatcher implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public RunnableDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2:
                final AccountStore accountStore = (AccountStore) this.first;
                Context context = (Context) this.second;
                try {
                    // Any exception from starting the icon load is recorded here with code "004".
                    // This branch of run() therefore returns normally.
                    AdImageLoader.getInstance().loadImage(accountStore.adInfo.getIconurl(), new IconLoadCallback(accountStore, context));
                    return;
                } catch (Exception e) {
                    AdErrorInfo adErrorInfo = new AdErrorInfo();
                    AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 009: "), adErrorInfo, "004", e);
                    return;
                }
            case 3:
                String adProviderType = (String) this.first;
                AdProviderListener listener = (AdProviderListener) this.second;
                // The log line is written before the listener hears of the cached video.
                AdLogger.log(adProviderType + ": \u89c6\u9891\u5df2\u7f13\u5b58");
                listener.onVideoCached(adProviderType);
                return;
        }
    }
}
