/*
 * Records the outcome of a GIF download into a slot state map, using the key layout the slot load
 * handlers read.
 */
package app.ad.task;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.HashMap;

import ad.util.GifDownloader;

public final class GifDownloadCallback implements GifDownloader.DownloadListener2 {
    public final HashMap map;
    public final String gifName;

    public GifDownloadCallback(HashMap map, String gifName) {
        this.map = map;
        this.gifName = gifName;
    }

    @Override
    @SuppressLint("SdCardPath")
    public final void onDownloaded(File dir) {
        // Key 2 becomes "finish" and key 3 the file path, so dir /d with gifName g gives /d/g.gif;
        // with a null map the result is dropped.
        if (this.map != null) {
            this.map.put(2, "finish");
            this.map.put(3, dir.getAbsolutePath() + "/" + this.gifName + ".gif");
        }

    }

    @Override
    public final void onFailed(Exception e) {
        String logText = "NMExpressFeedAdImpl: download gif fail, e = " + e;
    }
}
