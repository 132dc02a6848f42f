package common;

import android.net.Uri;

/** A file or folder in the local import list; toString is its uri, the key of a selection. */
public class BookCheckItem {
    public final String name;
    public final boolean isDirectory;
    public final Uri uri;

    public BookCheckItem(String name, boolean isDirectory, Uri uri) {
        this.name = name;
        this.isDirectory = isDirectory;
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
