/*
 * Fetches a bitmap through ImageLoader.loadBitmap on the shared worker pool and delivers the
 * outcome on the main thread: onLoaded with the bitmap, or onFailed when loading yielded null.
 */
package app.notify;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import ad.util.ThreadPools;

/** Loads a bitmap (ImageLoader.loadBitmap) off the main thread and answers on the main thread. */
public final class AdImageLoader {
    private static final AdImageLoader INSTANCE = new AdImageLoader();

    public interface Callback {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(Exception e);
    }

    public static AdImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, Callback callback) {
        // Bound to the main looper, so the callback runs on the main thread even when loadImage is
        // called from another thread.
        Handler main = new Handler(Looper.getMainLooper());
        ThreadPools.INSTANCE.workers.execute(() -> {
            Bitmap bitmap = ImageLoader.loadBitmap(url);
            main.post(() -> {
                if (bitmap != null) callback.onLoaded(url, bitmap);
                else callback.onFailed(new Exception("image not loaded: " + url));
            });
        });
    }
}
