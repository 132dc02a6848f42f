package d1;

import android.util.Log;

/**
 * The ad stack's log lines (tag "AdLogger"). logging.AdLogger, ads.log.AdLogger and the other
 * AdLogger names in the tree point here.
 */
public final class AdLogger {
    public static final String TAG = "AdLogger";

    private AdLogger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }
}
