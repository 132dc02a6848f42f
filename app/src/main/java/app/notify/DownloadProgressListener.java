package app.notify;

/** Progress of one file download: sizes in bytes, then the end. */
public interface DownloadProgressListener {
    void onProgress(int totalSize, int downloadedSize);

    void onComplete();
}
