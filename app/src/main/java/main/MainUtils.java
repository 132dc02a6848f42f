package main;

import android.content.Context;
import android.content.res.Resources;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Screen helpers. */
public class MainUtils implements dialogs.ConfirmDialog.Listener {

    /** dp to px; with no context the system's display metrics are used. */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (double) dp);
    }

    /** dp to px, for a fractional dp. */
    public static int dpToPx(Context context, double dp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }

    /** The MD5 digest of the text, as 32 lower-case hex digits. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The height of the activity's display in px. */
    public static int getScreenHeight(android.app.Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The shelf's "remove the selected books" was confirmed. */
    @Override
    public void onConfirm() {
        com.jeremyliao.liveeventbus.LiveEventBus.get("MAIN_REMOVE_ALL").post(true);
    }
}
