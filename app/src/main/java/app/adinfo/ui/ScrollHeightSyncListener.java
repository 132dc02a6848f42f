package app.adinfo.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Copies the layout's measured height onto the scroll view once, after the first layout pass that
 * reports it.
 */
public final class ScrollHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final LinearLayout layout;

    public ScrollHeightSyncListener(ScrollView scrollView, LinearLayout layout) {
        this.scrollView = scrollView;
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this one-shot; otherwise requestLayout below would trigger
        // it again on every later pass.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = layout.getHeight();
        scrollView.getLayoutParams().height = height;
        scrollView.requestLayout();
    }
}
