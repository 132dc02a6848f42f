/*
 * Runs background work chosen by kind: case 0 starts loading the second and third images of an
 * AccountStore and also downloads any that are GIFs, and case 1 logs and forwards a reward-verify
 * callback. Each image load gets its own slot callback, and each GIF download gets the slot's
 * monitor map, which is marked before the download starts.
 */
package app.ad.task;

import android.content.Context;

import c3.AdProviderListener;
import ad.util.GifDownloader;
import app.notify.AdImageLoader;
import d1.AdLogger;

import java.util.HashMap;
import java.util.UUID;

/**
 * Runs one of several tasks chosen by kind, with first and second cast to the types each case
 * expects. Unlisted kinds do nothing.
 */
public final class AdLoadRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdLoadRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:

                // This case needs first to be an AccountStore and second to be a Context; other
                // types throw ClassCastException when run.
                AccountStore accountStore = (AccountStore) first;
                Context finalContext = (Context) second;
                try {
                    // The first image is loaded elsewhere; load up to two more
                    for (int index = 1; index < Math.min(accountStore.imageUrls.size(), 3); index++) {
                        // The bound is min(size, 3), so 5 URLs load indices 1 and 2, 2 URLs load
                        // index 1 only, and 0 or 1 URL loads nothing.
                        AdImageLoader.getInstance().loadImage(accountStore.imageUrls.get(index), new SlotImageLoadCallback(accountStore, index, finalContext));
                        if (accountStore.imageUrls.get(index).endsWith(".gif")) {
                            // The file name is a random UUID with its hyphens removed, then the
                            // fixed suffix, then the slot index, so slot 2 ends in "aaaccc2" and
                            // the two slots never share a name.
                            String name = UUID.randomUUID().toString().replace("-", "") + "aaaccc" + index;
                            // A monitor may be missing for a slot; in that case the keys are not
                            // marked and null is passed on to the download callback.
                            HashMap<Integer, String> monitor = (HashMap<Integer, String>) accountStore.imageMonitors.get(index);
                            if (monitor != null) {
                                monitor.put(1, "true");
                                monitor.put(2, "download");
                            }
                            GifDownloader.getInstance().downloadGif(finalContext, accountStore.imageUrls.get(index), name, new GifDownloadCallback(monitor, name));
                        }

                    }
                } catch (Exception e) {
                    // Any exception raised while the loads are being started is reported under the
                    // "008" tag with code "004"; the remaining slots are then skipped.
                    com.alliance.ssp.ad.manager.e_2 errorReporter = new com.alliance.ssp.ad.manager.e_2();
                    AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 008: "), errorReporter, "004", e);
                }
                break;
            case 1:
                String adProviderType = (String) first;
                AdProviderListener listener = (AdProviderListener) second;
                AdLogger.log(adProviderType + ": 激励验证");
                // The provider type is logged first and then passed to the listener unchanged; a
                // null listener throws here.
                listener.onRewardVerify(adProviderType);
                break;
        }
    }
}
