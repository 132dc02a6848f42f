/*
 * Streams one URL on a background thread through the shared HTTP client into a file under the
 * given directory, in 8 KB chunks, reporting cumulative bytes to the listener after each. The
 * entry preset with setDownloadInfo, or one named after the URL, is recorded in entries by URL;
 * after a full write its sizes go to the database helper when present, then onComplete runs. A
 * non-success response or an exception ends the thread without telling the listener.
 */
package app.notify;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.base.HttpClientFactory;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file on its own thread through the app's HTTP client, telling its listener the
 * progress after each chunk and the end once the file is written (and kept in the downloads' database).
 */
public final class AdDataCache {
    public static String downloadDir;
    public final Map<String, AdInfoEntry> entries = new HashMap<>();
    public final AdDatabaseHelper dbHelper;
    public final DownloadProgressListener listener;
    public AdInfoEntry info;

    private AdDataCache(AdDatabaseHelper dbHelper, DownloadProgressListener listener) {
        this.dbHelper = dbHelper;
        this.listener = listener;
    }

    public static AdDataCache create(AdDatabaseHelper dbHelper, Object options, DownloadProgressListener listener) {
        return new AdDataCache(dbHelper, listener);
    }

    public void setDownloadInfo(AdInfoEntry info) {
        this.info = info;
    }

    public void download(String url, String dir) {
        AdInfoEntry entry = info != null ? info : new AdInfoEntry(url.substring(url.lastIndexOf('/') + 1), url);
        entries.put(url, entry);
        new Thread(() -> {
            try (Response response = HttpClientFactory.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) return;
                // contentLength is -1 when the server gives no length, and the listener then
                // receives -1 as the total.
                entry.totalSize = (int) response.body().contentLength();
                entry.downloadedSize = 0;
                new File(dir).mkdirs();
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(new File(dir, entry.fileName))) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        entry.downloadedSize += n;
                        listener.onProgress(entry.totalSize, entry.downloadedSize);
                    }
                }
                if (dbHelper != null) AdDatabaseHelper.update(dbHelper.getWritableDatabase(), entry);
                listener.onComplete();
            } catch (Exception e) {
                android.util.Log.w("AdDataCache", "download failed: " + url, e);
            }
        }, "ad-download").start();
    }
}
