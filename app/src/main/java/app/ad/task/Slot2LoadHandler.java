/*
 * Shows the third GIF slot once slotStates entry 2 records a finished download, rescheduling
 * itself through owner.slot2Handler every 100 ms. It only ever targets slot view 2, replacing that
 * view's contents, and then keeps the interactive layer in front inside the content layout.
 * AttachStateListener sends the first message only in display mode 4 with slot 2's flag "true".
 */
package app.ad.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import ad.util.ActivityRefs;
import ad.util.ImageLoader;
import com.alliance.ssp.ad.manager.AdErrorInfo;

// Polls every 100 ms until the third slot's GIF is downloaded, then shows it; gives up after 6 s.
public final class Slot2LoadHandler extends Handler {
    public final AccountStore owner;
    private int elapsedMs;

    public Slot2LoadHandler(AccountStore owner, Looper looper) {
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
            HashMap<Integer, String> state = this.owner.slotStates.get(2);
            // "finish" in key 2 ends polling even when key 3 is empty; then nothing is shown and
            // no timeout is reported.
            if (state != null && state.get(2) != null && state.get(2).contains("finish")) {
                if (state.get(3) != null && !state.get(3).isEmpty()) {
                    ImageView gifView = new ImageView(ActivityRefs.contextOf(this.owner.context));
                    // -1, -1 are MATCH_PARENT for width and height.
                    gifView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    ImageLoader.loadImage(this.owner.context, gifView, state.get(3), 0.1F);
                    // A missing slot view skips placement, but the interactive-layer step below
                    // still runs.
                    if (!this.owner.slotViews.isEmpty() && this.owner.slotViews.get(2) != null) {
                        ((ViewGroup) this.owner.slotViews.get(2)).removeAllViews();
                        ((ViewGroup) this.owner.slotViews.get(2)).addView(gifView);
                        this.owner.refreshLayout((View) this.owner.slotViews.get(2));
                    }

                    // bringChildToFront keeps interactiveLayer above the content, and
                    // requestLayout and invalidate make the new order take effect.
                    if (this.owner.viewState == AccountStore.ViewState.INTERACTIVE && this.owner.interactiveLayer != null && this.owner.contentLayout != null) {
                        this.owner.contentLayout.bringChildToFront(this.owner.interactiveLayer);
                        this.owner.contentLayout.requestLayout();
                        this.owner.contentLayout.invalidate();
                    }
                }
                return;
            }

            // This counter belongs to this handler alone, so other slots do not advance it.
            // 60 ticks of 100 ms reach 6000.
            this.elapsedMs += 100;
            if (this.elapsedMs < 6000) {
                this.owner.slot2Handler.sendEmptyMessageDelayed(0, 100L);
                return;
            }

            // Reached on the 60th tick without a finished download; no further message is queued.
            this.owner.reportTimeout("gif03加载超时", "1", "加载超时导致素材不可用");
        } catch (Exception e) {
            // Any exception, including one from a null owner field, is reported with code 004 and
            // ends polling.
            AdErrorInfo errorInfo = new AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 025: "), errorInfo, "004", e);
        }
    }
}
