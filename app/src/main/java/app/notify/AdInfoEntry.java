package app.notify;

/** One download: the file name it is saved under and where it comes from. */
public final class AdInfoEntry {
    public final String fileName;
    public final String url;
    public int downloadedSize;
    public int totalSize;
    public boolean closed;

    public AdInfoEntry(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }
}
