/*
 * Handles a WebView download request for an ad APK. It derives a file name from the
 * Content-Disposition header or the URL, drops names already downloading, shows a silent progress
 * notification on Android O and later, and hands the URL to an AdDataCache task that saves into
 * the external cache under nmssp_download. Progress and completion arrive through an anonymous
 * DownloadHandler that updates the same notification, whose id is the name's index in the static
 * notificationIds list. The static activeDownloads list is shared by every listener: a name enters
 * it before the download starts and leaves it on completion. On completion the notification
 * becomes a tap-to-install entry that opens the saved APK with an ACTION_VIEW intent.
 */
package app.adinfo.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.yystv.www.R;
import com.alliance.ssp.ad.activity.SAAllianceWebViewActivity;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.manager.e_2;

import ad.util.DeviceInfoUtils;
import app.notify.AdDataCache;
import app.notify.AdDatabaseHelper;
import app.notify.AdInfoEntry;
import app.notify.DownloadProgressListener;
import main.MainUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 自定义apk下载监听
 */
public final class ApkDownloadListener  implements DownloadListener {
    /**
     * Static and only ever appended to, so a repeated name gets the id of its first entry from
     * indexOf.
     */
    public static ArrayList<String> notificationIds = new ArrayList<>();
    /**
     * Base file name without ".apk"; it starts as the MD5 hex of the URL and is replaced when the
     * header or URL yields an .apk name.
     */
    public String downloadName = "";
    public Context context;
    public Material material;
    public NotificationManager notificationManager;
    public SAAllianceAdData adData;
    /**
     * Null until onDownloadStart creates the task for this listener's download.
     */
    public AdDataCache downloadTask = null;
    /**
     * In the shown code this is only reset to zero, on completion.
     */
    public int progress = 0;
    /**
     * Holds "<name>.apk" keys of downloads in progress across all listeners, so a second request
     * for the same file name is dropped until the first completes.
     */
    public static ArrayList<String> activeDownloads = new ArrayList<>();

    /** The download's progress listener; outer is the listener whose notification it updates. */
    public abstract static class DownloadHandler implements DownloadProgressListener {
        public final ApkDownloadListener outer;

        DownloadHandler(ApkDownloadListener outer) {
            this.outer = outer;
        }
    }


    /**
     * adData must be non-null because its material is read at once; the material's app name is
     * shown in the notification.
     */
    public ApkDownloadListener(Context context, SAAllianceAdData adData) {
        this.context = context;
        this.adData = adData;
        material = adData.getMaterial();
    }

    @Override
    public void onDownloadStart(String s, String s1, String contentDisposition, String s3, long l) {

        try {
            // When the static flag y is set, it is cleared and only this one request is ignored.
            if (SAAllianceWebViewActivity.y) {
                SAAllianceWebViewActivity.y = false;
                return;
            }

            downloadName = MainUtils.md5Hex(s);
            // Takes the text after the last '='. For example, attachment; filename="game.apk"
            // gives "game.apk" with quotes, which are stripped to game.apk and then cut to the
            // base name game.
            String remove = contentDisposition.substring(contentDisposition.lastIndexOf('=') + 1);
            String downloadName = "";
            if (remove != null && remove.length() > 0) {
                downloadName = remove.replace("'", "").replace("\"", "").replace("UTF-8", "");
                // Drops any directory part after either kind of slash, so dl/game.apk becomes
                // game.apk.
                downloadName = downloadName.substring(
                        Math.max(downloadName.lastIndexOf('/'), downloadName.lastIndexOf('\\')) + 1);
                // 判断是否是apk
                if (downloadName.contains(".apk")) {
                    // A header name without ".apk" leaves the hash fallback in place.
                    this.downloadName = downloadName.replace(".apk", "");
                }
            } else {
                try {
                    // Without a header name, the last URL segment up to ".apk" is used, so
                    // .../files/app.apk gives app. If no ".apk" follows the last slash, substring
                    // throws, the catch below handles it, and the hash name stays.
                    int indexOf = s.lastIndexOf("/") + 1;

                    this.downloadName = s.substring(indexOf, s.indexOf(".apk", indexOf));
                } catch (Exception e) {
                    new e_2().l("004", "MyDownLoadListener 002: " + e.getMessage(), e);
                }
            }
            // The local name becomes base plus ".apk"; this full name keys activeDownloads and
            // notificationIds and names the saved file.
            if (activeDownloads.contains(downloadName = this.downloadName + ".apk")) {
                return;
            }

            Toast.makeText(context, "正在下载app", Toast.LENGTH_LONG).show();
            final String destination = context.getExternalCacheDir() + "/nmssp_download/";
            final NotificationCompat.Builder notificationBuilder;
            // Notification channels exist only from O, so on older releases the builder stays null
            // and no notification is shown at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelId = "download_channel_id";
                CharSequence notificationName = "Download Channel";
                NotificationChannel notificationChannel = new NotificationChannel(
                        notificationChannelId, notificationName, NotificationManager.IMPORTANCE_DEFAULT

                );
                notificationChannel.enableLights(false);
                // Lights, vibration and sound are all turned off so frequent progress updates stay
                // silent.
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);

                notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
                String contentText = material.getApkname();
                // Falls back to the file name when the material carries no app name.
                if (contentText == null || contentText.length() == 0) {
                    contentText = downloadName;
                }

                // Appended before notify so that indexOf below finds the name and returns this
                // download's id.
                notificationIds.add(downloadName);
                notificationBuilder = new NotificationCompat.Builder(context, notificationChannelId)
                        .setSmallIcon(R.drawable.nmadssp_icon_shuffle_on)
                        .setContentTitle(
                                "下载中 " + downloadName
                        ).setContentText(contentText)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOngoing(true);
                notificationBuilder.setSound(null);
                notificationBuilder.setVibrate(null);
                notificationBuilder.setVibrate(new long[]{0});
                notificationBuilder.setDefaults(8);
                notificationManager.notify(notificationIds.indexOf(downloadName), notificationBuilder.build());


            } else {
                notificationBuilder = null;
            }

            if (context != null) {
                Uri uriForFile;
                Intent intent;
                final PendingIntent contentIntent;
                {
                    final AdDatabaseHelper dbHelper = new AdDatabaseHelper(context);
                    String url = s;

                    //设置下载文件的目录和名称
                    final String notificationTag = downloadName;
                    // The install intent points at this file, built from the same directory and
                    // name that are passed to the task.
                    final File file = new File(destination, downloadName);
                    new e_2().o(5, 0, adData, adData.getCrequestid(), "");


                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String path = context.getPackageName() + ".NMSSPFileProvider";
                        uriForFile = FileProvider.getUriForFile(context, path, file);
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    } else {
                        uriForFile = Uri.fromFile(file);
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    }
                    // setFlags replaces every earlier flag, including the read grant added above,
                    // so the grant is added again on the next line.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // From S a PendingIntent must declare its mutability; FLAG_IMMUTABLE keeps the
                    // install intent exactly as it is built here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        contentIntent = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        contentIntent = PendingIntent.getActivity(context, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // 记录下载的文件
                    activeDownloads.add(downloadName);

                    downloadTask = AdDataCache.create(dbHelper, null, new DownloadHandler(this) {
                        @Override
                        public void onProgress(int progressMax, int progress) {
                            // Updates stop once the name has left activeDownloads, which happens
                            // in onComplete.
                            if (!activeDownloads.contains(notificationTag)) {
                                return;
                            }
                            try {
                                if (notificationBuilder != null) {
                                    // The percentage is computed in float and then truncated: 30
                                    // of 200 gives 15, and 49000 of 50000 gives 98. With
                                    // progressMax zero, a progress of 0 gives NaN, which casts to
                                    // 0; any other progress gives Integer.MAX_VALUE.
                                    int step = ((int) ((((float) progress) * 100f) / (float) progressMax));
                                    // From 98 percent the progress notification is cancelled, and
                                    // onComplete later posts the finished one under the same id.
                                    if (step >= 98) {
                                        notificationManager.cancel(notificationIds.indexOf(notificationTag));
                                        return;
                                    } else {
                                        notificationBuilder.setProgress(100, step, false);
                                        notificationBuilder.setContentText(
                                                "下载" + step + "%"
                                        );
                                        notificationManager.notify(notificationIds.indexOf(notificationTag), notificationBuilder.build());
                                    }
                                }


                            } catch (Exception e) {
                                new e_2().l("004", "MyDownLoadListener 003: " + e.getMessage(), e);
                            }
                        }

                        @Override
                        public void onComplete() {

                            // Removing the name allows the same file to be downloaded again and
                            // stops further progress updates.
                            if (activeDownloads.contains(notificationTag)) {
                                activeDownloads.remove(notificationTag);
                            }
                            progress = 0;
                            // The task runs on its own thread, so this callback continues without
                            // waiting for it.
                            DownloadNotifyTask toastTask = new DownloadNotifyTask(this, notificationBuilder, notificationTag, contentIntent);

                            new Thread(toastTask).start();
                            DeviceInfoUtils.onApkDownloaded(context, destination, notificationTag);
                            try {
                                if (notificationBuilder != null) {
                                    // Turns the entry into a dismissible install prompt: the
                                    // progress bar is hidden, ongoing is cleared and a tap opens
                                    // the APK view intent.
                                    notificationBuilder.setContentTitle(
                                            "下载完成 点击安装")
                                            .setContentText(notificationTag)
                                            .setProgress(0, 0, false).setOngoing(false);

                                    if (contentIntent != null) {
                                        notificationBuilder.setContentIntent(contentIntent);
                                    }
                                    notificationManager.notify(notificationIds.indexOf(notificationTag), notificationBuilder.build());
                                    try {
                                        // Holds this callback thread for 200 ms after posting. An
                                        // interrupt is caught and the method carries on.
                                        Thread.sleep(200);

                                    } catch (InterruptedException e) {

                                        new e_2().l("004", "MyDownLoadListener 007: " + e.getMessage(), e);
                                    }
                                }
                            } catch (Exception e) {
                                new e_2().l("004", "MyDownLoadListener 006: " + e.getMessage(), e);
                            }


                            new e_2().o(5, 2, adData, adData.getCrequestid(), "");
                        }
                    });
                    // The order matters: the task is created with its callbacks, given the name
                    // and URL, and the directory is set before download begins.
                    downloadTask.setDownloadInfo(new AdInfoEntry(downloadName, s));
                    // downloadDir is static, so this sets it for every AdDataCache, not only this
                    // task.
                    AdDataCache.downloadDir = destination;
                    downloadTask.download(url, destination);
                }
            }
        } catch (Exception e) {
            // Any exception thrown before download is called ends the request without downloading.
            new e_2().l("004", "MyDownLoadListener 001: " + e.getMessage(), e);
        }

    }
}
