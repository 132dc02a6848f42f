/*
 * Started 50 ms after the first attach, then re-sent through owner.visibilityHandler every 100 ms
 * while the view is not VISIBLE. Once the view is visible, it reports an impression directly when
 * no scroll tracker exists. Otherwise it reports one only when at least 50% of the view is on
 * screen, and it records that result in owner.visible.
 */
package app.ad.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import tracking.ScrollTracker;
import com.alliance.ssp.ad.manager.AdErrorInfo;

// Waits up to 2 s for the ad view to become visible before counting an impression.
public final class VisibilityCheckHandler extends Handler {
    public final AccountStore owner;
    private int elapsedMs;

    public VisibilityCheckHandler(AccountStore owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        super.handleMessage(msg);

        try {
            // Any visibility but VISIBLE adds a 100 ms tick, up to 2000 ms (20 ticks)
            // on this handler's own counter.
            if (this.owner.view.getVisibility() != View.VISIBLE) {
                this.elapsedMs += 100;
                if (this.elapsedMs < 2000) {
                    this.owner.visibilityHandler.sendEmptyMessageDelayed(0, 100L);
                    return;
                }

                // No further message is queued, so polling ends with this timeout report.
                this.owner.reportTimeout("信息流广告展示超时", "1", "加载超时导致素材不可用");
                return;
            }

            if (this.owner.scrollTracker == null) {
                this.owner.reportImpression();
                return;
            }

            // Under 50% on screen, visible is set false and nothing more is queued;
            // ScrollVisibilityListener can still report the impression on a later scroll.
            boolean visible = ScrollTracker.visibleRatio(this.owner.view) >= 50.0F;
            this.owner.visible = visible;
            if (visible) {
                this.owner.reportImpression();
            }
        } catch (Exception e) {
            // Any exception, such as a null owner.view, is reported with code 004 and ends
            // polling.
            AdErrorInfo errorInfo = new AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 020: "), errorInfo, "004", e);
        }

    }
}
