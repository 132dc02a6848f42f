package ui;

import android.view.View;
import android.view.ViewGroup;

/** Adds three views to a parent, in the order given (the feed-card builder's row helper). */
public final class AssetReader {
    private AssetReader() {
    }

    public static void arrange(ViewGroup parent, View first, View second, View third) {
        parent.addView(first);
        parent.addView(second);
        parent.addView(third);
    }
}
