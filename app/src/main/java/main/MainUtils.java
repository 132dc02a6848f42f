package main;

import android.content.Context;
import android.content.res.Resources;

/** Screen helpers. */
public class MainUtils {

    /** dp to px; with no context the system's display metrics are used. */
    public static int dpToPx(Context context, int dp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }

    /** dp to px, for a fractional dp. */
    public static int dpToPx(Context context, double dp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
