/*
 * Lazily created singleton that queues a GET request on one shared OkHttpClient and passes the
 * asynchronous result to a DownloadCallback, which saves the file and notifies the listener.
 */
package ad.util;

import android.content.Context;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class GifDownloader {
    public static GifDownloader instance;
    public final OkHttpClient client = new OkHttpClient();

    public interface DownloadListener2 {
        void onDownloaded(File file);
        void onFailed(Exception e);
    }

    public static GifDownloader getInstance() {
        if (instance == null) {
            instance = new GifDownloader();
        }
        return instance;
    }

    public void downloadGif(Context context, String logUrl, String name, DownloadListener2 listener) {
        final Request request = new Request.Builder().url(logUrl).build();
        final Call call = client.newCall(request);
        // enqueue returns at once; the callback runs later on an OkHttp dispatcher thread.
        call.enqueue(new DownloadCallback(listener, context, name));
    }
}
