/*
 * Builds fresh BitmapFactory options on each call and asks the decoder for ARGB_8888, four bytes
 * per pixel with an alpha channel, so a 100x100 image takes 40,000 bytes.
 */
package ad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** How fetched ad images are decoded: in full colour. */
public final class ImageDecodeOptions {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    private ImageDecodeOptions() {
    }

    public static BitmapFactory.Options forContext(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = DEFAULT_CONFIG;
        return options;
    }
}
