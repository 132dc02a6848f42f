package tracking;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Watches a view's scrolls and tells its callback how much of the view (0-100 %) is on screen. */
public final class ScrollTracker {
    public View view;
    public Callback callback;
    public ScrollListener scrollListener;

    public interface Callback {
        void onScroll(float visiblePercent);
    }

    public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            if (view != null && callback != null) callback.onScroll(visibleRatio(view));
        }
    }

    /** The visible share of the view's area, in percent; 0 when it is not shown. */
    public static float visibleRatio(View view) {
        Rect rect = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        if (area == 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) return 0f;
        return rect.width() * (float) rect.height() * 100f / area;
    }
}
