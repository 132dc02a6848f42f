package ad.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Puts an image or GIF (a URL or a local path) into a view, with a thumbnail of the given size first. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(Context context, ImageView view, String path, float thumbnail) {
        Glide.with(context).load(path).thumbnail(thumbnail).into(view);
    }
}
