/*
 * Shows the first GIF slot once its download is recorded in the owner's slotStates, rescheduling
 * itself through owner.slot0Handler. When the download is finished it builds a full-size ImageView
 * and loads the file into it. It then places it in slot view 0 in display mode 4, or otherwise in
 * the content layout with the overlay frame, and keeps the interactive layer on top.
 * AttachStateListener sends the first message when slot 0's flag is "true".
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

// Polls every 100 ms until the first slot's GIF is downloaded, then shows it; gives up after 6 s.
public final class Slot0LoadHandler extends Handler {
    public final AccountStore owner;
    private int elapsedMs;

    public Slot0LoadHandler(AccountStore owner, Looper looper) {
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
            HashMap<Integer, String> state = this.owner.slotStates.get(0);
            // "finish" in key 2 ends polling even when key 3 is empty; then nothing is shown and
            // no timeout is reported.
            if (state != null && state.get(2) != null && state.get(2).contains("finish")) {
                if (state.get(3) != null && !state.get(3).isEmpty()) {
                    ImageView gifView = new ImageView(ActivityRefs.contextOf(this.owner.context));
                    // -1, -1 are MATCH_PARENT for width and height.
                    gifView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    ImageLoader.loadImage(this.owner.context, gifView, state.get(3), 0.1F);
                    if (this.owner.displayMode == 4) {
                        // The slot's earlier contents are removed so the GIF replaces them rather
                        // than stacking.
                        if (!this.owner.slotViews.isEmpty() && this.owner.slotViews.get(0) != null) {
                            ((ViewGroup) this.owner.slotViews.get(0)).removeAllViews();
                            ((ViewGroup) this.owner.slotViews.get(0)).addView(gifView);
                            this.owner.refreshLayout((View) this.owner.slotViews.get(0));
                        }
                    } else if (this.owner.contentLayout != null) {
                        // Outside mode 4 the GIF is appended, followed by the overlay frame so the
                        // frame draws above it.
                        this.owner.contentLayout.addView(gifView);
                        this.owner.refreshLayout(this.owner.contentLayout);
                        if (this.owner.feedTemplate != null && this.owner.feedTemplate.overlayFrame != null) {
                            this.owner.contentLayout.addView(this.owner.feedTemplate.overlayFrame);
                        }
                    }

                    // bringChildToFront keeps interactiveLayer above the newly added GIF, and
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
                this.owner.slot0Handler.sendEmptyMessageDelayed(0, 100L);
                return;
            }

            // Reached on the 60th tick without a finished download; no further message is queued.
            this.owner.reportTimeout("gif01加载超时", "1", "加载超时导致素材不可用");
        } catch (Exception e) {
            // Any exception, including one from a null owner field, is reported with code 004 and
            // ends polling.
            AdErrorInfo errorInfo = new AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new StringBuilder("NMExpressFeedAdImpl 023: "), errorInfo, "004", e);
        }
    }
}
