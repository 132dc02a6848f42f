package ad.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/** Puts an image or GIF (a URL or a local path) into a view, with a thumbnail of the given size first. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(Context context, ImageView view, String path, float thumbnail) {
        Glide.with(context).load(path).thumbnail(thumbnail).into(view);
    }

    /** The same into a view of the activity [ref] holds; nothing once it is gone. */
    public static void loadImage(WeakReference<Activity> ref, ImageView view, String path, float thumbnail) {
        Activity activity = ActivityRefs.get(ref);
        if (activity != null) loadImage(activity, view, path, thumbnail);
    }
}
