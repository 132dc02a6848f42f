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

    /** A list to pick one item from; onSelect gets the dialog and the item's index. */
    public static void selector(android.content.Context context, java.util.List<String> items,
            kotlin.jvm.functions.Function2<android.content.DialogInterface, Integer, kotlin.Unit> onSelect) {
        selector(context, null, items, onSelect);
    }

    /** A list chooser titled [title]: [callback] gets the dialog and the index picked. */
    public static void selector(android.content.Context context, String title, java.util.List<String> items,
            kotlin.jvm.functions.Function2<android.content.DialogInterface, Integer, kotlin.Unit> callback) {
        new android.app.AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> callback.invoke(dialog, which)).show();
    }

    /** The same chooser without a title. */
    public static void showSelector(android.content.Context context, java.util.List<String> items,
            kotlin.jvm.functions.Function2<android.content.DialogInterface, Integer, kotlin.Unit> callback) {
        selector(context, null, items, callback);
    }
}
