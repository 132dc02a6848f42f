/*
 * Runs one of two jobs, picked by mode, on whatever thread executes it. The five-argument
 * constructor takes the mode as its last argument; mode 0 reads the slots as a notification
 * builder, a file name, an intent and a NotificationManager, and re-posts a finished-download
 * notification every 300 ms until the shared ImageLoader.notify_count reaches five. Mode 1 is
 * built from an ExpressFeedListener; it logs how many ads arrived and passes the provider type and
 * the list to the listener.
 */
package app.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import java.util.LinkedHashMap;
import java.util.List;

import ad.util.NamedThreadFactory;

import c3.ExpressFeedListener;

import d1.AdLogger;

import x2.AdCache;

/**
 * One runnable for two jobs: mode picks the job, and each mode reads the four object slots as
 * different types.
 */
public final class TaskRunner implements java.lang.Runnable {
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;
    public final java.lang.Object fourth;
    public final int mode;

    /**
     * The first argument fills second and the second fills first, whatever the parameter names
     * say. Callers pass the builder, the file name, the intent and the manager, in that order, and
     * then the int mode.
     */
    public TaskRunner(java.lang.Object mode, java.lang.Object first, java.lang.Object second, java.lang.Object third, int fourth) {
        this.mode = fourth;
        this.second = mode;
        this.first = first;
        this.third = second;
        this.fourth = third;
    }

    public TaskRunner(ExpressFeedListener expressFeedListener, java.lang.String adProviderType, java.lang.String alias, List adList) {
        this.mode = 1;
        this.first = adProviderType;
        this.second = adList;
        this.third = expressFeedListener;
        this.fourth = alias;
    }

    @Override
    public final void run() {
        // Mode 0 re-posts a notification, mode 1 delivers loaded ads.
        switch (mode) {
            case 0:
                NotificationCompat.Builder builder = (NotificationCompat.Builder) this.second;
                java.lang.String fileName = (java.lang.String) this.first;
                PendingIntent contentIntent = (PendingIntent) this.third;
                NotificationManager notificationManager = (NotificationManager) this.fourth;
                Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory.LOGGING_HANDLER);
                // Re-posts the download-finished notification; the counter is shared and stops at five.
                while (true) {
                    int count = ImageLoader.notify_count;
                    // The counter is static, so all runners share it. Starting from 0, a lone
                    // runner posts five times as the count goes from 1 to 5, then returns when it
                    // reads 5. A runner that finds the count already at five posts nothing.
                    if (count >= 5) {
                        return;
                    }
                    count++;
                    ImageLoader.notify_count = count;
                    try {
                        try {
                            Thread.sleep(300L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (builder != null) {
                            // A progress of 0, 0, false removes the progress bar, and ongoing
                            // false lets the user dismiss the notification.
                            builder.setContentTitle("下载完成 点击安装")
                                    .setContentText(fileName).setProgress(0, 0, false).setOngoing(false);
                            if (contentIntent != null) {
                                builder.setContentIntent(contentIntent);
                            }
                            // The id is the file name's index in ImageLoader.completedNames, so
                            // repeated posts replace the same notification; a name that is not in
                            // the list gives -1.
                            notificationManager.notify(ImageLoader.completedNames.indexOf(fileName), builder.build());
                        }
                    } catch (Exception e) {
                    }
                }

            // Mode 0 never falls through to this case, because its loop exits only by returning.
            case 1:
                final java.lang.String adProviderType = (java.lang.String) this.first;
                final List adList = (List) this.second;
                final ExpressFeedListener listener = (ExpressFeedListener) this.third;
                java.lang.String alias = (java.lang.String) this.fourth;
                AdLogger.log(adProviderType + ": NativeExpress请求成功了, 请求到" + adList.size() + "个广告");
                listener.onAdsLoaded(adProviderType, adList);
                LinkedHashMap<String, Integer> cachedCounts = AdCache.counts;
                break;
        }

    }
}
