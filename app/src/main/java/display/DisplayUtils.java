package display;

import android.content.res.Resources;

/** Screen size conversions for the ad views. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** [px] pixels in dp on this screen. */
    public static int convertPixels(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
