package app.util;

import android.content.Context;

/** The shelf's layout choice as the "more" popup reads it. */
public final class AdHelper {
    private AdHelper() {
    }

    /** True while the shelf is a list, so the popup offers the grid. */
    public static boolean shouldShowGridIcon(Context context) {
        return config.AdHelper.isListMode(context);
    }
}
