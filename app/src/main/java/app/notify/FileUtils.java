package app.notify;

import java.io.File;

/** File helpers for the ad downloads. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The size of [file] in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0L;
    }
}
