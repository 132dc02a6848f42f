package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared part of the ad SDK stand-ins (com.alliance.ssp, com.anythink, com.kwad, com.qq.e): a slot
 * is known when its id is set (not empty, not 0); answers go to the main thread; the ad is a
 * solid-colour view labelled AD whose tap reports a click and whose close mark (content
 * description "close") takes it off screen and reports close. No real ad logic, no network.
 */
public final class StandInAd {
    public static final int NO_FILL = 40004;
    public static final String NO_FILL_MSG = "no ad for this slot";

    private StandInAd() {
    }

    public static boolean known(String slot) {
        return slot != null && !slot.isEmpty() && !"0".equals(slot);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static View view(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        ad.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("close");
        ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ad.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            onClose.run();
        });
        return ad;
    }

    /** The ad placed over the activity's content, for ads the SDK shows itself. */
    public static View showOver(Activity activity, Runnable onClick, Runnable onClose) {
        View ad = view(activity, onClick, onClose);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad,
                new ViewGroup.LayoutParams(-1, -1));
        return ad;
    }
}
