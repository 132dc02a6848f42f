package helper;

import android.content.Context;

/** Turns a path of a file bundled in the app's assets into a model Glide can load. */
public class EmptyClickListener {

    public static Object resolvePath(Context context, String path) {
        return "file:///android_asset/" + path;
    }
}
